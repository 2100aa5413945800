/*
 * Turns an IM message into a short preview text. The message's text content is kept for most
 * types, and image, voice, video and location messages are replaced by fixed bracketed labels.
 */
package com.pelmevex.app146337.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;

public class MessageUtils {

    /**
     * A message of type 1 or any unlisted type returns getContent() unchanged. Types 2 to 5
     * overwrite it with a label.
     */
    public static String getMessageDigest(QfMessage eMMessage) {
        String digest = eMMessage.getContent();
        switch (eMMessage.getType()) {
            case 2: {
                // Type 2 is assumed to carry an image content object. The cast fails with a
                // ClassCastException if it carries anything else.
                QfImageMessageContent temp = (QfImageMessageContent) eMMessage.getContentObject();
                String urlStr = temp.getUrl();
                // An image whose url contains "bigface" gets the sticker label instead of the
                // picture label.
                if (urlStr.contains("bigface")) {
                    digest = "[表情]";
                } else {
                    digest = "[图片]";
                }
                break;
            }
            case 3: {
                digest = "[语音]";
            }
            break;
            case 4: {
                digest = "[视频]";
            }
            break;
            case 5: {
                digest = "[位置]";
            }
            break;
            default:
                break;
        }
        return digest;
    }
}
