/*
 * Shows a patient's chat with customer service as one list: the conversation held on the server,
 * followed by local image and voice items that are still uploading. On create it loads the
 * conversation with MessageAddRequest, and that reply also supplies kfId, the receiver of every
 * later send. Text is sent at once. Images and voice go through ChatMsgBase, which reports back
 * through message(): a local placeholder is added, then removed when the upload returns a server
 * address, which is then sent, or flagged for tap-to-retry if the upload fails. Any other
 * successful request reloads the whole conversation, so a sent message appears once the server
 * returns it.
 */
package com.ixradex.activity.chat;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.ToastUtils;
import com.ixradex.activity.base.ChatMsgBase;
import com.ixradex.module.in.MessageListResult;
import com.ixradex.module.in.UserMessageVoResult;
import com.ixradex.module.out.ResetDialogueListBean;
import com.ixradex.net.MessageAddRequest;
import com.ixradex.net.SendMessageRequset;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.SoundUtile;
import com.ixradex.view.AudioTextView;
import com.ixradex.view.TouchList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 投诉与咨询的聊天（ComplaintTypeActivity："type" 为 "1" 投诉建议，"2" 订单咨询）。
 * 与客服的对话经服务器收发：MessageAddRequest 读取对话和客服 id，SendMessageRequset 发送。
 * 图片和语音先由 ChatMsgBase 上传，拿到服务器地址后再作为消息发出；上传失败的点一下重发。
 */
public class ChatActivity extends ChatMsgBase implements AudioTextView.AudioFinishRecorderListener,
        AdapterView.OnItemClickListener {

    /**
     * TouchList 在列表被按下时调用，收起输入法
     */
    public interface HiedView {
        void hiedView();
    }

    private EditText inputEt;
    private AudioTextView voiceTv;
    private TouchList listLv;
    private ChatAdapter adapter = new ChatAdapter();
    /**
     * 服务器上的对话
     */
    private List<UserMessageVoResult> messages = new ArrayList<UserMessageVoResult>();
    /**
     * 还在上传、尚未发出的图片和语音，显示在对话之后
     */
    private List<UserMessageVoResult> uploading = new ArrayList<UserMessageVoResult>();
    /**
     * The user's id from getYhid, sent as the patient side in both the conversation query and
     * every send.
     */
    private Long patId;
    /**
     * Stays null until the first conversation load succeeds; send() passes whatever it holds at
     * that moment.
     */
    private String kfId;
    private MessageAddRequest messageRequest;
    /**
     * Picking an image, uploading a recording and retrying an upload are posted here as messages
     * rather than run directly.
     */
    private ChatHandler chatHandler = new ChatHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setActionTtitle("1".equals(getIntent().getStringExtra("type")) ? "投诉建议" : "订单咨询");
        showBack();
        patId = mainApplication.getUser_2().getYhid();
        inputEt = (EditText) findViewById(R.id.chat_input_et);
        voiceTv = (AudioTextView) findViewById(R.id.chat_voice_tv);
        voiceTv.setView(findViewById(R.id.chat_voice_popup));
        voiceTv.setAudioFinishRecorderListener(this);
        listLv = (TouchList) findViewById(R.id.chat_lv);
        listLv.setHiedView(new HiedView() {
            @Override
            public void hiedView() {
                hideInput(inputEt);
            }
        });
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);
        findViewById(R.id.chat_send_btn).setOnClickListener(this);
        findViewById(R.id.chat_image_tv).setOnClickListener(this);
        findViewById(R.id.chat_switch_tv).setOnClickListener(this);
        init(listLv);
        ResetDialogueListBean bean = new ResetDialogueListBean();
        bean.patId = patId;
        messageRequest = new MessageAddRequest(bean, this);
        // The first load; its reply fills kfId and the list.
        messageRequest.doRequest();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.chat_send_btn:
                String text = inputEt.getText().toString();
                // TextUtils.isEmpty only rejects a zero-length string, so input made only of
                // spaces is still sent.
                if (!TextUtils.isEmpty(text)) {
                    send(UserMessageVoResult.TYPE_TXT, text);
                    // The input is cleared as soon as the request starts, not when it succeeds.
                    inputEt.setText("");
                }
                break;
            case R.id.chat_image_tv:
                chatHandler.sendEmptyMessage(UPLOADING_IMAGE);
                break;
            case R.id.chat_switch_tv:
                // 在文字输入和按住说话之间切换
                boolean toVoice = inputEt.getVisibility() == View.VISIBLE;
                inputEt.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                voiceTv.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                // The keyboard is closed whichever way the switch goes.
                hideInput(inputEt);
                break;
        }
    }

    @Override
    public void onFinished(float seconds, String filePath) {
        // The length is cut to whole seconds, so 3.8 s becomes 3; it travels as arg1 and the file
        // path as obj.
        chatHandler.sendMessage(chatHandler.obtainMessage(UPLOADING_VOIC, (int) seconds, 0, filePath));
    }

    private void send(String msgType, String content) {
        // The time stamp comes from the phone's clock at the moment of sending.
        new SendMessageRequset(this, String.valueOf(patId), kfId, msgType, content, new Date(), null, "P").doRequest();
    }

    @Override
    public void message(int what, String path, Object resultObj) {
        switch (what) {
            case UPLOADING_IMAGE:
            case UPLOADING_VOIC:
                // The placeholder is identified by its local path; findUploading matches on that
                // path later.
                UserMessageVoResult msg = new UserMessageVoResult();
                msg.setMsgType(what == UPLOADING_IMAGE ? UserMessageVoResult.TYPE_IAMGE : UserMessageVoResult.TYPE_VICO);
                // Images carry no length; for voice, resultObj has to be an Integer.
                msg.setMsgLength(what == UPLOADING_VOIC ? (Integer) resultObj : null);
                msg.localityPath = path;
                uploading.add(msg);
                break;
            case UPLOADING_IMAGE_SERVE:
            case UPLOADING_VOIC_SERVE:
                // The placeholder leaves the list before the send. If no placeholder matches,
                // findUploading returns null and nothing is removed.
                uploading.remove(findUploading(path));
                send(what == UPLOADING_IMAGE_SERVE ? UserMessageVoResult.TYPE_IAMGE : UserMessageVoResult.TYPE_VICO, (String) resultObj);
                break;
            case UPLOADING_ERROR:
                // The flag makes getView show the retry text and lets onItemClick start a retry.
                findUploading(path).is7NError = true;
                break;
        }
        // Every case refreshes the list and scrolls to its last row.
        showList();
    }

    private UserMessageVoResult findUploading(String path) {
        for (UserMessageVoResult msg : uploading) {
            // This is an exact string match, and the first match wins if two items share a path.
            if (msg.localityPath.equals(path)) {
                return msg;
            }
        }
        return null;
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row.
        listLv.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserMessageVoResult msg = adapter.getItem(position);
        // The flag is cleared and the list redrawn before the retry is posted, so the row reads
        // 发送中 again at once.
        if (msg.is7NError) {
            msg.is7NError = false;
            showList();
            // Any type other than an image is retried as voice.
            int retry = UserMessageVoResult.TYPE_IAMGE.equals(msg.getMsgType()) ? UPLOADING_IMAGE_RETRY : UPLOADING_VOIC_RETRY;
            chatHandler.sendMessage(chatHandler.obtainMessage(retry, msg.localityPath));
        } else if (UserMessageVoResult.TYPE_IAMGE.equals(msg.getMsgType())) {
            ActivityUtile.imageActivity(this, msg.getMsgContent(), msg.localityPath);
        } else if (UserMessageVoResult.TYPE_VICO.equals(msg.getMsgType())) {
            ImageView voiceIv = (ImageView) view.findViewById(R.id.chat_item_voice_iv);
            // The row's voice icon drawable goes to the player so it can animate while the clip
            // plays.
            SoundUtile.getInstance().playMusic(msg.getMsgContent(), msg.localityPath, (AnimationDrawable) voiceIv.getDrawable());
        }
    }

    @Override
    public void onRequestSuccessTwo(int onSuccessCode, Response response) {
        // The code tells the conversation load apart from the send replies, which fall into the
        // else branch.
        if (onSuccessCode == MessageAddRequest.onRequestSuccessCode) {
            MessageListResult result = (MessageListResult) response.body();
            kfId = result.getKfId();
            // A missing list becomes an empty one, so getCount and getItem stay valid.
            messages = result.getList() == null ? new ArrayList<UserMessageVoResult>() : result.getList();
            showList();
        } else {
            // 消息已发出，重新读取对话
            messageRequest.doRequest();
        }
    }

    @Override
    public void onRequestFailureTwo(int onFailureCode, String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: 5 server messages and 2 uploads give 7 rows, and getItem(6) returns
            // uploading.get(1).
            return messages.size() + uploading.size();
        }

        @Override
        public UserMessageVoResult getItem(int position) {
            return position < messages.size() ? messages.get(position) : uploading.get(position - messages.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused, so every visibility and text below is set each time; otherwise
                // a reused row would keep an earlier row's state.
                convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_item, parent, false);
            }
            UserMessageVoResult msg = getItem(position);
            TextView nameTv = (TextView) convertView.findViewById(R.id.chat_item_name_tv);
            TextView contentTv = (TextView) convertView.findViewById(R.id.chat_item_content_tv);
            ImageView imageIv = (ImageView) convertView.findViewById(R.id.chat_item_image_iv);
            ImageView voiceIv = (ImageView) convertView.findViewById(R.id.chat_item_voice_iv);
            ((LinearLayout) convertView).setGravity(msg.isDoc() ? Gravity.LEFT : Gravity.RIGHT);
            nameTv.setText(msg.isDoc() ? (msg.getDocName() == null ? "客服" : msg.getDocName()) : "我");
            boolean isImage = UserMessageVoResult.TYPE_IAMGE.equals(msg.getMsgType());
            boolean isVoice = UserMessageVoResult.TYPE_VICO.equals(msg.getMsgType());
            imageIv.setVisibility(isImage ? View.VISIBLE : View.GONE);
            voiceIv.setVisibility(isVoice ? View.VISIBLE : View.GONE);
            if (isImage) {
                // The local file is preferred, so an image that is still uploading shows from the
                // phone.
                Glide.with(ChatActivity.this).load(msg.localityPath != null ? msg.localityPath : msg.getMsgContent()).into(imageIv);
            }
            // For a voice of length 3 the text is "3″", for an image it is empty, and for text it
            // is the content.
            String text = isImage ? "" : isVoice ? (msg.getMsgLength() == null ? "语音" : msg.getMsgLength() + "″") : msg.getMsgContent();
            // An error takes precedence; any other item that has a local path reads 发送中.
            if (msg.is7NError) {
                text += " 发送失败，点击重发";
            } else if (msg.localityPath != null) {
                text += " 发送中";
            }
            contentTv.setText(text);
            return convertView;
        }
    }
}
