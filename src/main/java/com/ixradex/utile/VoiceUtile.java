/*
 * Downloads voice files into the local cache, one fetch per URL at a time. voiceDownload checks
 * for the cache file FileUtil names for the URL and for an entry in the in-flight list. If neither
 * exists, it queues the fetch on VoiceThreadPool, where HttpUtil streams the response body into
 * FileUtil.writeVoice.
 */
package com.ixradex.utile;

import com.common.piicmgr.PriorityRunnable;
import com.common.piicmgr.parser.InputStreamParser;
import com.common.piicmgr.thread.HttpUtil;
import com.common.utile.FileUtil;
import com.ixradex.net.base.Constraint;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * voice的操作类
 */
public class VoiceUtile {
    public static String ulrTest = Constraint.serverUrl("http://117.21.168.25/ws.cdn.baidupcs.com/file/a35b18a774e3ff58fc5d1d5d2f4c6f15?bkt=p2-qd-568&xcode" +
            "=09ce7c753913a973ed65eaa8c157c50594d21ffe4fe7344aed03e924080ece4b&fid=625766978-250528-193871658693036&time=14388284" +
            "45&sign=FDTAXERLBH-DCb740ccc5511e5e8fedcff06b081203-WYAzGSfHoqSBiitZzlZTCpLDOdw%3D&to=hc&fm=Nan,B,T,t&sta_dx=4&sta_cs=" +
            "257&sta_ft=mp3&sta_ct=6&fm2=Nanjing,B,T,t&newver=1&newfm=1&secfm=1&flow_ver=3&sl=75038799&expires=8h&rt=sh&r=257036213&ml" +
            "ogid=2904059799&vuk=1614256777&vbdid=770797351&fin=999%E6%9C%B5%E7%8E%AB%E7%91%B0.mp3&fn=999%E6%9C%B5%E7%8E%AB%E7%91%B0." +
            "mp3&slt=pm&uta=0&rtype=1&iv=0&isw=0&wshc_tag=0&wsts_tag=55c2c79d&wsid_tag=7d767eb1&wsiphost=ipdbm");
    /**
     * URLs whose download is queued or running. An entry is added before the task is scheduled and
     * removed when the task ends, so repeated calls for the same URL start only one fetch.
     */
    public static ArrayList<String>path=new ArrayList<>();
    /**
     * 如果缓存中没有，即下载
     */
    public static void voiceDownload(final String url){
        // If a file exists at this cache location, the voice counts as already downloaded and
        // nothing is fetched.
        String filename=FileUtil.getVoiceCacheFileName(url);
        File file=new File(filename);
        if (!file.exists()&&!path.contains(url)){
            path.add(url);
            VoiceThreadPool.getInstance().execute(new PriorityRunnable() {
                @Override
                public void run() {
                    HttpUtil.get(url, new InputStreamParser<String>() {
                        @Override
                        public String parser(InputStream inputStream) {
                            // Any exception from writing is caught and dropped here, and the task
                            // still goes on to remove the URL from path.
                            try {
                                FileUtil.writeVoice(inputStream, url);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            return null;
                        }
                    });
                    // Whether the file was written, could not be or was never fetched (HttpUtil then
                    // skips the parser), the URL is no longer listed and a later call can try again.
                    path.remove(url);
                }
            });
        }
    }
}
