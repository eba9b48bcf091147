package com.ixradex.activity.account;

/**
 * 首页的在线客服入口（首页已确认有在线客服）：与 CustomerServiceActivity 是同一个界面，
 * 列出在线客服，点选后进入咨询聊天。
 */
public class NewKeFuActivity extends CustomerServiceActivity {
}
