/*
 * Is the Gson model of a JSON DNS reply. SerializedName maps the capitalised Answer, Question and
 * Status keys, while each Answer record takes data, name and type from same-named keys and TTL
 * from the capitalised key.
 */
package com.common.utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HostResolveResult implements Serializable {

    @SerializedName("Answer")
    private List<Answer> answer;

    @SerializedName("Question")
    private List<Object> question;

    @SerializedName("Status")
    private int status;

    public final List getAnswer() {
        return this.answer;
    }

    public final int getStatus() {
        return this.status;
    }

    public static class Answer implements Serializable {
        private String data;
        private String name;
        private int type;

        @SerializedName("TTL")
        private int ttl;

        public final String getData() {
            return this.data;
        }
    }
}
