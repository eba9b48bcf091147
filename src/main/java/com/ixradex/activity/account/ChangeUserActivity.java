package com.ixradex.activity.account;

/**
 * 切换账号（"我的"页）：与登录后选择就诊人的 MyUserActivity 是同一个界面，
 * 列出本账号的家庭成员，点选后以其身份进入主界面。
 */
public class ChangeUserActivity extends MyUserActivity {
}
