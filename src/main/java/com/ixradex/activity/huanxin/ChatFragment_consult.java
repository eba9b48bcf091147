package com.ixradex.activity.huanxin;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * LiaotianActivity2（客服咨询）的聊天界面：与参数里 "userId" 的客服的会话，由 EaseChatFragment 显示和发送。
 */
public class ChatFragment_consult extends EaseChatFragment {
}
