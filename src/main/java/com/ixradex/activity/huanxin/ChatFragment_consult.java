package com.ixradex.activity.huanxin;

import com.common.utile.DataSave;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * LiaotianActivity2（客服咨询）的聊天界面：与参数里 "userId" 的客服的会话，由 EaseChatFragment 显示和发送。
 * 每发出一条消息把 ISSENDMESSAGE 记为 1，LiaotianActivity2 见到后重新开始五分钟的空闲计时。
 */
public class ChatFragment_consult extends EaseChatFragment {

    @Override
    protected void sendMessage(EMMessage message) {
        super.sendMessage(message);
        DataSave.saveData(DataSave.ISSENDMESSAGE, 1);
    }
}
