package com.ixradex.activity.huanxin;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * LiaotianActivity 的聊天界面：与参数里 "userId" 的会话，由 EaseChatFragment 显示和发送。
 */
public class ChatFragment extends EaseChatFragment {
}
