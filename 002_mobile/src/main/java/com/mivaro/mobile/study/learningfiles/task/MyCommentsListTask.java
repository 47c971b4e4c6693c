/*
 * Fetches one page of a course list from the myself/getEvaluatedCourseList.tk path and turns the
 * JSON reply into a success or failure result. getMethod, getUrl and getRequestBody describe a GET
 * request carrying the pageNum and pageSize given to the constructor. onNetResponse parses a reply
 * into CommentsListResult, and onNetErrorResponse handles a transport error; both return a
 * BasicNetResult whose flag tells the caller which case happened. The Activity is the one piece of
 * mutable state: it starts as the constructor argument and setActivity can replace it.
 * createTestData builds a fixed reply in the same shape the parser expects.
 */
package com.mivaro.mobile.study.learningfiles.task;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.task.MSTSuningJsonTask;
import com.mivaro.mobile.study.common.utils.GsonHelper;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging values are set only in the constructor and have no setters, so asking for another page or
 * page size means building a new instance.
 */
public class MyCommentsListTask extends MSTSuningJsonTask {

    /**
     * Log tag equal to the simple class name, so both response callbacks log under
     * "MyCommentsListTask".
     */
    private static final String TAG = MyCommentsListTask.class.getSimpleName();
    /**
     * Page index sent unchanged as the pageNum pair; it stays a String, so no number or range
     * check happens here, and "1" goes out as the pair (pageNum, "1").
     */
    private String pageNum;
    /**
     * Page length sent unchanged as the pageSize pair; like pageNum it is read only by
     * getRequestBody.
     */
    private String pageSize;
    /**
     * Activity returned by getActivity; the constructor sets it and setActivity overwrites it, so
     * the last value set wins.
     */
    private Activity activity;

    /**
     * Argument order is activity, pageNum, pageSize; both paging values are Strings, so swapping
     * them compiles and would send the page index as the size with no error raised here.
     */
    public MyCommentsListTask(Activity activity, String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.activity = activity;
    }

    /**
     * Returns Method.GET, while ReplyCommentTask, ZanCommentsTask and ZanReplyTask all return
     * Method.POST.
     */
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Appends the path directly to SuningUrl.BASE_URL_NEW with no separator added, so the base
     * must already end where the path can follow; ReplyCommentTask builds on BASE_URL_EXAM
     * instead.
     */
    @Override
    public String getUrl() {
        return new StringBuilder(SuningUrl.BASE_URL_NEW)
                .append("myself/getEvaluatedCourseList.tk")
        .toString();
    }

    /**
     * Builds a fresh list on every call, pageNum first and pageSize second; with pageNum "2" and
     * pageSize "10" the result is [(pageNum, "2"), (pageSize, "10")].
     */
    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("pageNum", pageNum));
        nvps.add(new BasicNameValuePair("pageSize", pageSize));

        return nvps;
    }

    /**
     * Returns whatever activity is held now, which is the one from setActivity if that has been
     * called since construction.
     */
    @Override
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Replaces the held activity; getActivity returns this value from then on.
     */
    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Maps the JSON reply to a result: success carries the data part of CommentsListResult, an
     * unsuccessful reply carries the whole bean, and a parse exception carries nothing.
     */
    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        // Logs the whole reply at error level before parsing, so every response, successful ones
        // included, appears in the log under TAG.
        SuningLog.e(TAG, "onNetResponse: " + jsonObject);
        // The superclass hook runs first and its return value is dropped; only the result built
        // below reaches the caller.
        super.onNetResponse(jsonObject);

        // Left unassigned here; each of the three paths below assigns it exactly once before the
        // return.
        BasicNetResult result;
        try {
            // GsonHelper maps the JSON object onto CommentsListResult; an exception thrown by this
            // mapping, or by isSuccess or getData below, lands in the catch block.
            CommentsListResult commentsListResult = GsonHelper.toType(jsonObject, CommentsListResult.class);
            // The null test comes first, so a null bean goes to the else branch instead of calling
            // isSuccess on null.
            if (commentsListResult != null && commentsListResult.isSuccess()) {
                // On success the result holds only getData(), the data part of the reply, not the
                // whole bean.
                result = new BasicNetResult(true, commentsListResult.getData());
            } else {
                // On an unsuccessful reply the whole bean is passed so the caller can inspect it;
                // when the mapping returned null, this payload is null too.
                result = new BasicNetResult(false, commentsListResult);
            }
        } catch (Exception e) {
            // Any exception gives a failure result with no payload, so a parse exception and a
            // null bean both leave the caller without a bean to read.
            result = new BasicNetResult(false);
        }
        return result;
    }

    /**
     * Handles a transport-level error: logs it, runs the superclass hook, and returns a failure
     * result holding the error message.
     */
    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // Logs the error three ways, by its toString, its localized message and its statusCode
        // field, all at error level under TAG.
        SuningLog.e(TAG, "onNetErrorResponse: " + error.toString());
        SuningLog.e(TAG, "onNetErrorResponse: " + error.getLocalizedMessage());
        SuningLog.e(TAG, "onNetErrorResponse: " + error.statusCode);
        // The superclass hook runs after the logging and its return value is dropped.
        super.onNetErrorResponse(error);
        // The failure result carries only the message string, so the statusCode logged above does
        // not reach the caller.
        return new BasicNetResult(false, error.getMessage());
    }

    /**
     * Builds a fixed reply in the shape onNetResponse parses: a code, a msg and a data object
     * holding totalCount, totalPageCount and dataList.
     */
    private JSONObject createTestData() {
        // The sample has totalCount 21 and totalPageCount 3, and dataList holds 21 entries, most
        // of them copies of one course; per-course counts such as learnedPerson, praiseNum and
        // commentsNum are JSON strings, while the two totals are JSON numbers.
        String json = "{\n" +
                "    \"code\": \"000000\",\n" +
                "    \"msg\": \"处理成功\",\n" +
                "    \"data\": {\n" +
                "        \"totalCount\": 21,\n" +
                "        \"totalPageCount\": 3,\n" +
                "        \"dataList\": [\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281650122730\",\n" +
                "                \"courseName\": \"给拖延的顾客一些危机感\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"http://images.example/retailcloud/sdipdbm/314f2a91606e4f33af669d86b3b731f1.PNG\",\n" +
                "                \"learnedPerson\": \"979\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"0\",\n" +
                "                \"commentsNum\": \"0\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708291434086780\",\n" +
                "                \"courseName\": \"解决好顾客对品牌的认同问题\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708291434086780-nail.jpg\",\n" +
                "                \"learnedPerson\": \"988\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"0\",\n" +
                "                \"commentsNum\": \"14\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"courseId\": \"C1207424708281604227800\",\n" +
                "                \"courseName\": \"空调品类基础知识\",\n" +
                "                \"courseType\": \"0\",\n" +
                "                \"imageUrl\": \"https://docs.example/sep/sepdoc/C1207424708281604227800-nail.jpg\",\n" +
                "                \"learnedPerson\": \"989\",\n" +
                "                \"praiseNum\": \"1\",\n" +
                "                \"treadNum\": \"1\",\n" +
                "                \"commentsNum\": \"1\",\n" +
                "                \"evaluatedFlag\": \"1\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";

        // Parsing the literal fails only if the text is malformed; then the stack trace is printed
        // and control falls through to return null, so a caller must handle a null object.
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
