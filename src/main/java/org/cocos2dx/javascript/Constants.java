package org.cocos2dx.javascript;

import android.util.Log;

import java.util.Random;

/**
 * 公共常量与工具方法
 */
public class Constants {

    private static final String TAG = "JiliVideo";
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    /**
     * The player's game id, set by the game. Empty until then.
     */
    public static String USER_GAME_ID = "";
    /**
     * Every shown video's "adv|appId|codeId", joined by ",".
     */
    public static String Current_Video_Key = "";

    public static void GameLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 16 random letters and digits.
     */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * For example ("KS", "925100036", "123", 1) gives "KS|925100036|123|1". Status 1 is a load,
     * 2 a failure.
     */
    public static String VideoKeyPingJieNew(String adv, String appId, String codeId, int status) {
        return adv + "|" + appId + "|" + codeId + "|" + status;
    }

    /**
     * Adds "adv|appId|codeId" to key, after a "," unless key is empty.
     */
    public static String VideoKeyPingJie(String key, String adv, String appId, String codeId) {
        String video = adv + "|" + appId + "|" + codeId;
        return key.isEmpty() ? video : key + "," + video;
    }
}
