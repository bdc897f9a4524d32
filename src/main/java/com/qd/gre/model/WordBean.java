/*
 * Serializable word record whose questions, examples and paraphrases arrive as JSON strings. Three
 * getters parse these on demand into lists of small beans, using a new Gson on each call, so
 * nothing parsed is cached.
 */
package com.qd.gre.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class WordBean implements Serializable {
    public boolean isMemorize;
    public int listId;
    public String paraphrase;         //释义，JSON 数组
    public String phonetic;            //音标，格式：[kæn]
    public String listName;
    public int id;
    public int bookId;
    public String name;
    public String audio;
    public String example;
    public String questions;
    public int unitId;

    public int level;//0生词 1普通 2记忆 3模糊 4忘记 5认识

    public String unitName;
    public String equivalentWords;  //相似单词

    /**
     * A null questions string gives null, while malformed JSON throws Gson's unchecked exception
     * to the caller.
     */
    public List<QuestionsBean> getQuestions() {
        Gson gson = new Gson();
        // The anonymous TypeToken captures the generic list type, so Gson builds QuestionsBean
        // elements instead of maps.
        return gson.fromJson(questions, new TypeToken<List<QuestionsBean>>() {
        }.getType());
    }

    public List<WordExampleBean> getExample() {
        // Logs the raw example string at error level on every call.
        Log.e("aaa", "" + example);
        List<WordExampleBean> examplesJsonList = null;
        // Every parse failure is swallowed, so callers get null both for a null string and for bad
        // JSON.
        try {
            Gson gson = new Gson();
            examplesJsonList = gson.fromJson(example, new TypeToken<List<WordExampleBean>>() {
            }.getType());
        } catch (Exception e) {
            // unparsable example JSON yields null
        }
        return examplesJsonList;
    }

    /**
     * Each JSON object's paraphrase key fills the matching field; unlike getExample, a malformed
     * string throws here.
     */
    public List<WordParaphraseBean> getParaphraseList() {
        return new Gson().fromJson(paraphrase, new TypeToken<List<WordParaphraseBean>>() {
        }.getType());
    }
}
