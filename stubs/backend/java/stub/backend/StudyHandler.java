/*
 * Backend stand-in: the study endpoints, the study plug-in's server. Its "local"
 * environment puts every plug-in URL under "/study/" (some paths add a second slash, which is
 * ignored). Courses, professions, exams and tasks come from backend/study.json; what a user does
 * (courses learned and collected, praise, comments and replies, sign-ups, profile, talent
 * applications) is kept per account in the store and shows in the later answers.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StudyHandler implements Handler {
    private static final String PREFIX = "/study/";
    private static final String OK = "000000";

    private final Map<String, Routes.Endpoint> endpoints = new HashMap<>();
    private Store store;
    private JsonObject data;
    private int nextCommentId = 1;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        data = store.data("study");
        // 首页
        on("secondphase/college/getHomePageData.tk", (r, u) -> ok(home(r, u)));
        on("secondphase/college/getHotNewsInfo.tk", (r, u) -> {
            int unread = unreadNews(u);
            JsonObject news = new JsonObject();
            news.addProperty("isHotNews", unread > 0 ? "1" : "0");
            news.addProperty("hotNewsNum", String.valueOf(unread));
            return ok(news);
        });
        on("cms/home.tk", (r, u) -> okValue(cms()));
        on("myself/getLearningFiles.tk", (r, u) -> ok(home(r, u)));
        // 课程列表
        on("secondphase/course/getCourseListByChannel.tk", (r, u) -> {
            String channel = r.param("channel", "");
            return ok(page(r, courseList(u, c -> channel.equals(str(c, "channel")))));
        });
        on("secondphase/course/getLabelNameByChannel.tk", (r, u) -> {
            JsonElement name = data.getAsJsonObject("channels").get(r.param("channel", ""));
            return name == null ? fail("该栏目不存在") : okValue(name);
        });
        on("secondphase/course/getSearchCourseList.tk", (r, u) -> {
            String keywords = r.param("keywords", "").trim();
            return ok(page(r, courseList(u, c -> !keywords.isEmpty() && str(c, "courseName").contains(keywords))));
        });
        on("secondphase/course/getLatestCourseList.tk", (r, u) -> ok(page(r, latest(courseList(u, c -> true)))));
        on("myself/getLearnedCourseList.tk", (r, u) -> ok(page(r, courseList(u, c -> has(u, "learned", id(c))))));
        on("myself/getCollectedCourseList.tk", (r, u) -> ok(page(r, courseList(u, c -> has(u, "collected", id(c))))));
        on("myself/cancelCollectCourse.tk", (r, u) -> {
            JsonObject course = course(r.param("courseId"));
            if (course == null || !has(u, "collected", id(course))) {
                return fail("该课程未收藏");
            }
            set(u, "collected", id(course), false);
            return ok(null);
        });
        on("course/getCourseList.tk", (r, u) -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement e : courseList(u, c -> true)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", str(c, "courseId"));
                lesson.addProperty("name", str(c, "courseName"));
                lesson.addProperty("learnedPerson", str(c, "learnedPerson"));
                lesson.addProperty("type", str(c, "courseType"));
                lessons.add(lesson);
            }
            return ok(page(r, lessons));
        });
        // 课程：学习、详情、赞、踩、收藏
        on("course/study.tk", (r, u) -> {
            JsonObject course = course(r.param("courseId"));
            if (course == null) {
                return fail("课程不存在");
            }
            if (!has(u, "learned", id(course))) {
                set(u, "learned", id(course), true);
                course.addProperty("learnedPerson", course.get("learnedPerson").getAsInt() + 1);
            }
            JsonObject link = new JsonObject();
            link.addProperty("courseId", id(course));
            link.addProperty("courseName", str(course, "courseName"));
            link.addProperty("courseType", str(course, "courseType"));
            link.addProperty("linkUrl", base(r) + "course/" + id(course) + ".html");
            link.addProperty("videoUrlOfMp4", base(r) + "video/" + id(course) + ".mp4");
            return ok(link);
        });
        on("secondphase/course/getCourseDetail.tk", (r, u) -> {
            JsonObject course = course(r.param("courseId"));
            return course == null ? fail("课程不存在") : ok(courseDetail(r, u, course));
        });
        on("secondphase/course/praiseCourse.tk", (r, u) -> toggleCourse(r, u, "praised", "praiseNum", "treaded", "treadNum"));
        on("secondphase/course/treadCourse.tk", (r, u) -> toggleCourse(r, u, "treaded", "treadNum", "praised", "praiseNum"));
        on("secondphase/course/collectCourse.tk", (r, u) -> {
            JsonObject course = course(r.param("courseId"));
            if (course == null) {
                return fail("课程不存在");
            }
            set(u, "collected", id(course), "1".equals(r.param("type")));
            return ok(null);
        });
        // 评论与回复
        on("secondphase/comment/getCommentList.tk", (r, u) -> {
            String courseId = r.param("courseId", "");
            List<JsonObject> mains = comments(c -> courseId.equals(str(c, "courseId")) && !c.has("parentId"));
            return ok(commentPage(r, u, mains));
        });
        on("secondphase/comment/getCommentReplyList.tk", (r, u) -> {
            String commentId = r.param("commentId", "");
            return ok(commentPage(r, u, comments(c -> commentId.equals(str(c, "parentId")))));
        });
        on("secondphase/comment/getCommentDetail.tk", (r, u) -> {
            JsonObject comment = comment(r.param("commentId"));
            return comment == null ? fail("评论已删除") : ok(commentBean(u, comment));
        });
        on("secondphase/comment/commentCourse.tk", (r, u) -> {
            JsonObject course = course(r.param("courseId"));
            if (course == null) {
                return fail("课程不存在");
            }
            return addComment(r, u, id(course), null, null);
        });
        on("secondphase/comment/replyComment.tk", (r, u) -> {
            JsonObject target = comment(r.param("commentId"));
            if (target == null) {
                return fail("评论已删除");
            }
            String parentId = target.has("parentId") ? str(target, "parentId") : str(target, "commentId");
            return addComment(r, u, str(target, "courseId"), parentId, target);
        });
        on("secondphase/comment/praiseComment.tk", (r, u) -> {
            JsonObject comment = comment(r.param("commentId"));
            if (comment == null) {
                return fail("评论已删除");
            }
            JsonArray praise = comment.getAsJsonArray("praise");
            JsonPrimitive me = new JsonPrimitive(custNo(r, u));
            praise.remove(me);
            if ("1".equals(r.param("type"))) {
                praise.add(me);
                comment.getAsJsonObject("praiseBy").addProperty(me.getAsString(), name(u));
            }
            return ok(null);
        });
        on("secondphase/comment/deleteComment.tk", (r, u) -> {
            JsonObject comment = comment(r.param("commentId"));
            if (comment == null) {
                return fail("评论已删除");
            }
            if (!custNo(r, u).equals(str(comment, "snCustNum"))) {
                return fail("只能删除自己的评论");
            }
            String commentId = str(comment, "commentId");
            JsonArray kept = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (!commentId.equals(str(c, "commentId")) && !commentId.equals(str(c, "parentId"))) {
                    kept.add(c);
                }
            }
            data.add("comments", kept);
            return ok(null);
        });
        // 学习档案：我的评论、我的回复、回复我的、赞我的、消息数
        on("myself/getEvaluatedCourseList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : courseList(u, c -> !comments(m -> id(c).equals(str(m, "courseId"))
                    && custNo(r, u).equals(str(m, "snCustNum"))).isEmpty())) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("linkUrl", base(r) + "course/" + id(c) + ".html");
                c.addProperty("evaluatedFlag", has(u, "praised", id(c)) ? "1" : has(u, "treaded", id(c)) ? "0" : "-1");
                list.add(c);
            }
            return ok(page(r, list));
        });
        on("myself/getCourseCommentsList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : mine(r, u, false)) {
                JsonObject vo = new JsonObject();
                vo.addProperty("courseCommentId", str(m, "commentId"));
                vo.addProperty("courseId", str(m, "courseId"));
                vo.addProperty("courseName", courseName(str(m, "courseId")));
                vo.addProperty("commentContent", str(m, "content"));
                vo.addProperty("userName", str(m, "authorName"));
                vo.addProperty("createTime", str(m, "createTime"));
                list.add(vo);
            }
            return ok(page(r, list));
        });
        on("myself/getMyReplyList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : mine(r, u, true)) {
                JsonObject target = comment(str(m, "targetId"));
                JsonObject vo = new JsonObject();
                vo.addProperty("myReplyId", str(m, "commentId"));
                vo.addProperty("replyId", str(m, "parentId"));
                vo.addProperty("courseId", str(m, "courseId"));
                vo.addProperty("courseName", courseName(str(m, "courseId")));
                vo.addProperty("myReplyContent", str(m, "content"));
                vo.addProperty("toReplyContent", target == null ? "" : str(target, "content"));
                vo.addProperty("replyPersonName", target == null ? "" : str(target, "authorName"));
                vo.addProperty("userName", str(m, "authorName"));
                vo.addProperty("createTime", str(m, "createTime"));
                list.add(vo);
            }
            return ok(page(r, list));
        });
        on("myself/getReplyMeList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject reply : comments(c -> isMine(r, u, comment(str(c, "targetId"))) && !isMine(r, u, c))) {
                JsonObject mineComment = comment(str(reply, "targetId"));
                JsonObject vo = new JsonObject();
                vo.addProperty("replyId", str(reply, "commentId"));
                vo.addProperty("myCommentId", str(reply, "parentId"));
                vo.addProperty("replyPersonName", str(reply, "authorName"));
                vo.addProperty("replyContent", str(reply, "content"));
                vo.addProperty("myCommentContent", str(mineComment, "content"));
                vo.addProperty("courseId", str(reply, "courseId"));
                vo.addProperty("courseName", courseName(str(reply, "courseId")));
                vo.addProperty("createTime", str(reply, "createTime"));
                vo.addProperty("unReadFlag", has(u, "read", str(reply, "commentId")) ? "1" : "0");
                set(u, "read", str(reply, "commentId"), true);
                list.add(vo);
            }
            return ok(page(r, list));
        });
        on("myself/getPraiseMeList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : comments(c -> isMine(r, u, c))) {
                for (Map.Entry<String, JsonElement> by : m.getAsJsonObject("praiseBy").entrySet()) {
                    if (by.getKey().equals(custNo(r, u)) || !m.getAsJsonArray("praise").contains(new JsonPrimitive(by.getKey()))) {
                        continue;
                    }
                    String key = str(m, "commentId") + "/" + by.getKey();
                    JsonObject vo = new JsonObject();
                    vo.addProperty("myCommentId", m.has("parentId") ? str(m, "parentId") : str(m, "commentId"));
                    vo.addProperty("praisePersonName", by.getValue().getAsString());
                    vo.addProperty("myCommentContent", str(m, "content"));
                    vo.addProperty("courseId", str(m, "courseId"));
                    vo.addProperty("courseName", courseName(str(m, "courseId")));
                    vo.addProperty("createTime", str(m, "createTime"));
                    vo.addProperty("unReadFlag", has(u, "read", key) ? "1" : "0");
                    set(u, "read", key, true);
                    list.add(vo);
                }
            }
            return ok(page(r, list));
        });
        on("myself/getNewsCount.tk", (r, u) -> {
            JsonObject count = new JsonObject();
            count.addProperty("replyCount", String.valueOf(unreadReplies(u)));
            count.addProperty("praiseCount", String.valueOf(unreadNews(u) - unreadReplies(u)));
            return ok(count);
        });
        // 学习任务
        on("studyTask/getAllStudyTask.tk", (r, u) -> {
            boolean finishedPage = "3".equals(r.param("statues"));
            JsonArray list = new JsonArray();
            int finished = 0;
            for (JsonElement e : data.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                double progress = progress(u, task.getAsJsonArray("items"));
                finished += progress >= 1 ? 1 : 0;
                if ((progress >= 1) == finishedPage) {
                    list.add(taskInfo(task, progress));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("finishedNum", String.valueOf(finished));
            answer.addProperty("unfinishedNum", String.valueOf(data.getAsJsonArray("tasks").size() - finished));
            answer.add("studyTaskInfoList", page(r, list).get("dataList"));
            return ok(answer);
        });
        on("studyTask/getDetailStudyTask.tk", (r, u) -> {
            JsonObject task = find("tasks", "id", r.param("id"));
            if (task == null) {
                return fail("任务不存在");
            }
            double progress = progress(u, task.getAsJsonArray("items"));
            JsonObject detail = taskInfo(task, progress);
            detail.addProperty("taskName", str(task, "name"));
            detail.addProperty("taskCode", task.get("id").getAsString().substring(1));
            detail.addProperty("learningNum", String.valueOf(done(u, task.getAsJsonArray("items"))));
            JsonArray groups = new JsonArray();
            for (JsonElement g : task.getAsJsonArray("items")) {
                JsonArray vos = new JsonArray();
                for (JsonElement item : g.getAsJsonArray()) {
                    vos.add(taskItem(u, item.getAsString()));
                }
                JsonObject group = new JsonObject();
                group.add("detailLearningExamandCourseVO", vos);
                groups.add(group);
            }
            detail.add("detailLearningExamandCourseGroup", groups);
            return ok(detail);
        });
        // 专业与考试
        on("profession/getProfessionList.tk", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("professions")) {
                if (has(u, "signedUp", str(e.getAsJsonObject(), "professionalId"))) {
                    list.add(myProfession(u, e.getAsJsonObject()));
                }
            }
            return ok(page(r, list));
        });
        on("profession/getProfessionById.tk", (r, u) -> {
            JsonObject profession = find("professions", "professionalId", r.param("professionId"));
            return profession == null ? fail("专业不存在") : ok(professionDetail(u, profession));
        });
        on("profession/signUp.tk", (r, u) -> {
            JsonObject profession = find("professions", "professionalId", r.param("professionId"));
            if (profession == null) {
                return fail("专业不存在");
            }
            if (has(u, "signedUp", str(profession, "professionalId"))) {
                return fail("您已报名该专业");
            }
            set(u, "signedUp", str(profession, "professionalId"), true);
            profession.addProperty("applyPerson", String.valueOf(Integer.parseInt(str(profession, "applyPerson")) + 1));
            return ok(null);
        });
        on("exam/getExamById.tk", (r, u) -> {
            String schemaCode = r.param("schemaCode", "");
            JsonObject exam = data.getAsJsonObject("exams").getAsJsonObject(schemaCode);
            if (exam == null) {
                return fail("考试不存在");
            }
            return ok(examData(u, schemaCode, exam));
        });
        on("exam/isCanExam.tk", (r, u) -> {
            String schemaCode = r.param("schemaCode", "");
            JsonObject level = levelOfExam(schemaCode);
            if (level == null) {
                return fail("考试不存在");
            }
            boolean can = true;
            for (JsonElement g : level.getAsJsonArray("items")) {
                for (JsonElement item : g.getAsJsonArray()) {
                    can &= isExam(item.getAsString()) || has(u, "learned", item.getAsString());
                }
            }
            Reply reply = okValue(new JsonPrimitive(can));
            return can ? reply : Reply.json(answer(OK, "学完本级的课件后才能考试", new JsonPrimitive(false)));
        });
        // 个人资料与达人
        on("user/getUserInfo.tk", (r, u) -> {
            JsonObject profile = u.getAsJsonObject("profile");
            JsonObject info = new JsonObject();
            for (String key : new String[]{"userName", "gender", "birthday", "obtainAge"}) {
                info.addProperty(key, str(profile, key));
            }
            JsonObject education = find("educations", "code", str(profile, "education"));
            if (education != null) {
                info.add("education", education);
            }
            List<String> chosen = List.of(str(profile, "professionals").split(","));
            JsonArray professions = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("professions")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("professionalId", str(p, "professionalId"));
                bean.addProperty("professionalName", str(p, "professionalName"));
                bean.addProperty("selected", chosen.contains(str(p, "professionalId")));
                professions.add(bean);
            }
            info.add("professionalList", professions);
            return ok(info);
        });
        on("user/getEducationList.tk", (r, u) -> okValue(data.getAsJsonArray("educations").deepCopy()));
        on("user/updateUserInfo.tk", (r, u) -> {
            if (r.param("userName", "").trim().isEmpty()) {
                return fail("请输入姓名");
            }
            if (find("educations", "code", r.param("education")) == null) {
                return fail("请选择学历");
            }
            JsonObject profile = u.getAsJsonObject("profile");
            for (String key : new String[]{"userName", "gender", "birthday", "education", "obtainAge", "professionals"}) {
                profile.addProperty(key, r.param(key, ""));
            }
            return ok(null);
        });
        on("secondphase/course/submitApplyContent.do", (r, u) -> {
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                return fail("请填写您的分享内容");
            }
            u.getAsJsonArray("talentApplications").add(content);
            return ok(null);
        });
        // 插件的网页打开的页面：课件、考试（由所问的课程、考试做成）与用户的证书；课程视频的地址给一小段内容
        on("course/", (r, u) -> {
            JsonObject course = course(r.path().replaceAll(".*/|\\.html$", ""));
            return course == null ? Reply.status(404, "no course page " + r.path()) : Reply.html(str(course, "courseName"),
                    List.of("发布于 " + str(course, "createDate"), str(course, "learnedPerson") + " 人学过"));
        });
        on("lscollege/kaoshi/", (r, u) -> {
            JsonObject exam = data.getAsJsonObject("exams").getAsJsonObject(r.param("schemaCode", ""));
            return exam == null ? Reply.status(404, "no exam " + r.param("schemaCode")) : Reply.html(str(exam, "paperName"),
                    List.of("共 " + str(exam, "problemNum") + " 题，满分 " + str(exam, "totalScore") + " 分，"
                            + str(exam, "passScore") + " 分及格", "考试时间 " + str(exam, "examMinuteNum") + " 分钟"));
        });
        on("lscollege/credentials/", (r, u) -> {
            List<String> lines = new ArrayList<>();
            for (JsonElement e : home(r, u).getAsJsonArray("certificateList")) {
                lines.add(str(e.getAsJsonObject(), "name") + ("2".equals(str(e.getAsJsonObject(), "status")) ? " 已获得" : " 未获得"));
            }
            return Reply.html("我的证书", lines);
        });
        on("video/", (r, u) -> Reply.bytes(r.path().getBytes(StandardCharsets.UTF_8), "video/mp4"));

        // 路径本身，或它所在的目录（以"/"结尾的路径服务整个目录）
        routes.add(PREFIX, request -> {
            String path = request.path().substring(PREFIX.length()).replaceAll("/+", "/").replaceAll("^/", "");
            Routes.Endpoint endpoint = endpoints.getOrDefault(path, endpoints.get(path.substring(0, path.lastIndexOf('/') + 1)));
            if (endpoint == null) {
                return Reply.status(404, "no study endpoint for " + path);
            }
            synchronized (this) {
                return endpoint.handle(request);
            }
        });
    }

    private interface Action {
        Reply handle(Request request, JsonObject user);
    }

    private interface Filter {
        boolean accept(JsonObject item);
    }

    private void on(String path, Action action) {
        endpoints.put(path, request -> {
            JsonObject user = user(request);
            String custNo = request.cookie("custno");
            user.addProperty("custNo", custNo != null ? custNo : custNoOf(str(user, "account")));
            return action.handle(request, user);
        });
    }

    // ---- the user: who asks, and what he did

    /** The account of the session (login cookie or the plug-in's token header); "guest" without one. */
    private JsonObject user(Request request) {
        String account = store.account(request.cookie("TGC"));
        if (account == null) {
            account = store.account(request.header("LoginToken"));
        }
        String key = account == null ? "guest" : account;
        if (!data.has("users")) {
            data.add("users", new JsonObject());
        }
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(key)) {
            JsonObject user = data.getAsJsonObject("start").deepCopy();
            user.addProperty("account", key);
            user.add("profile", data.getAsJsonObject("profile").deepCopy());
            user.add("praised", new JsonArray());
            user.add("treaded", new JsonArray());
            user.add("read", new JsonArray());
            user.add("talentApplications", new JsonArray());
            users.add(key, user);
        }
        return users.getAsJsonObject(key);
    }

    /** The customer number of a login account (the core data's accounts); none for a guest. */
    private String custNoOf(String account) {
        for (JsonElement e : store.data("core").getAsJsonArray("accounts")) {
            if (account.equals(str(e.getAsJsonObject(), "username"))) {
                return str(e.getAsJsonObject(), "custno");
            }
        }
        return "";
    }

    /** The customer number of the user: his comments carry it, and only he may delete them. */
    private static String custNo(Request request, JsonObject user) {
        return str(user, "custNo");
    }

    private static String name(JsonObject user) {
        return str(user.getAsJsonObject("profile"), "userName");
    }

    private static boolean has(JsonObject user, String list, String id) {
        return user.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    private static void set(JsonObject user, String list, String id, boolean on) {
        JsonArray array = user.getAsJsonArray(list);
        array.remove(new JsonPrimitive(id));
        if (on) {
            array.add(id);
        }
    }

    // ---- answers

    private static Reply ok(JsonObject payload) {
        return okValue(payload);
    }

    private static Reply okValue(JsonElement payload) {
        return Reply.json(answer(OK, "成功", payload));
    }

    private static JsonObject answer(String code, String msg, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    private static Reply fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "E0001");
        answer.addProperty("msg", msg);
        return Reply.json(answer);
    }

    /** One page of the list: pageNum from 1, pageSize 10 unless asked. */
    private static JsonObject page(Request request, JsonArray all) {
        int pageSize = Math.max(1, parse(request.param("pageSize"), 10));
        int pageNum = Math.max(1, parse(request.param("pageNum"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", all.size());
        page.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
        page.add("dataList", rows);
        return page;
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String base(Request request) {
        return "http://" + request.header("Host") + PREFIX;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String id(JsonObject course) {
        return str(course, "courseId");
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- courses

    private JsonObject course(String courseId) {
        return find("courses", "courseId", courseId);
    }

    private String courseName(String courseId) {
        return str(course(courseId), "courseName");
    }

    /** The courses that pass the filter, as the list beans read them. */
    private JsonArray courseList(JsonObject user, Filter filter) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (filter.accept(c)) {
                JsonObject vo = new JsonObject();
                for (String key : new String[]{"courseId", "courseName", "courseType", "createDate", "learnedPerson", "praiseNum", "treadNum"}) {
                    vo.add(key, c.get(key));
                }
                vo.addProperty("commentsNum", comments(m -> id(c).equals(str(m, "courseId"))).size());
                vo.addProperty("learnFlag", has(user, "learned", id(c)) ? "1" : "0");
                list.add(vo);
            }
        }
        return list;
    }

    private static JsonArray latest(JsonArray courses) {
        List<JsonElement> sorted = new ArrayList<>();
        courses.forEach(sorted::add);
        sorted.sort((a, b) -> str(b.getAsJsonObject(), "createDate").compareTo(str(a.getAsJsonObject(), "createDate")));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    private JsonObject courseDetail(Request request, JsonObject user, JsonObject course) {
        JsonObject detail = courseList(user, c -> c == course).get(0).getAsJsonObject();
        detail.addProperty("linkUrl", base(request) + "course/" + id(course) + ".html");
        detail.addProperty("videoUrlOfMp4", base(request) + "video/" + id(course) + ".mp4");
        detail.addProperty("collectFlag", has(user, "collected", id(course)) ? "1" : "0");
        detail.addProperty("praiseFlag", has(user, "praised", id(course)) ? "1" : "0");
        detail.addProperty("treadFlag", has(user, "treaded", id(course)) ? "1" : "0");
        return detail;
    }

    /** Praise or tread ("type" 1 sets, 0 withdraws); the two exclude each other. */
    private Reply toggleCourse(Request request, JsonObject user, String list, String count, String other, String otherCount) {
        JsonObject course = course(request.param("courseId"));
        if (course == null) {
            return fail("课程不存在");
        }
        boolean on = "1".equals(request.param("type"));
        if (has(user, list, id(course)) == on) {
            return fail(on ? "您已操作过" : "您还未操作过");
        }
        set(user, list, id(course), on);
        course.addProperty(count, course.get(count).getAsInt() + (on ? 1 : -1));
        if (on && has(user, other, id(course))) {
            set(user, other, id(course), false);
            course.addProperty(otherCount, course.get(otherCount).getAsInt() - 1);
        }
        return ok(null);
    }

    // ---- comments

    private List<JsonObject> comments(Filter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("praiseBy")) {
                c.add("praiseBy", new JsonObject());
            }
            if (filter.accept(c)) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject comment(String commentId) {
        List<JsonObject> found = comments(c -> str(c, "commentId").equals(commentId));
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean isMine(Request request, JsonObject user, JsonObject comment) {
        return comment != null && !custNo(request, user).isEmpty() && custNo(request, user).equals(str(comment, "snCustNum"));
    }

    /** My comments on courses (replies false) or my replies to comments (replies true), newest first. */
    private List<JsonObject> mine(Request request, JsonObject user, boolean replies) {
        List<JsonObject> list = comments(c -> isMine(request, user, c) && c.has("parentId") == replies);
        Collections.reverse(list);
        return list;
    }

    private JsonObject commentBean(JsonObject user, JsonObject comment) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"commentId", "content", "authorName", "snCustNum", "createTime", "targetId"}) {
            if (comment.has(key)) {
                bean.add(key, comment.get(key));
            }
        }
        JsonObject target = comment.has("targetId") ? comment(str(comment, "targetId")) : null;
        if (target != null && comment.has("parentId") && !str(target, "commentId").equals(str(comment, "parentId"))) {
            bean.addProperty("targetUserName", str(target, "authorName"));
        } else {
            bean.remove("targetId");
        }
        JsonArray praise = comment.getAsJsonArray("praise");
        bean.addProperty("praiseNum", praise.size());
        bean.addProperty("praiseFlag", praise.contains(new JsonPrimitive(str(user, "custNo"))) ? "1" : "0");
        return bean;
    }

    private JsonObject commentPage(Request request, JsonObject user, List<JsonObject> comments) {
        JsonArray beans = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject comment = comments.get(i);
            JsonObject bean = commentBean(user, comment);
            if (!comment.has("parentId")) {
                JsonArray children = new JsonArray();
                for (JsonObject child : comments(c -> str(comment, "commentId").equals(str(c, "parentId")))) {
                    children.add(commentBean(user, child));
                }
                bean.add("childReplyBeanList", children);
            }
            beans.add(bean);
        }
        JsonObject page = page(request, beans);
        page.add("commentsListBeanList", page.remove("dataList"));
        return page;
    }

    private Reply addComment(Request request, JsonObject user, String courseId, String parentId, JsonObject target) {
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "N" + nextCommentId++);
        comment.addProperty("courseId", courseId);
        if (parentId != null) {
            comment.addProperty("parentId", parentId);
            comment.addProperty("targetId", str(target, "commentId"));
        }
        comment.addProperty("authorName", name(user));
        comment.addProperty("snCustNum", custNo(request, user));
        comment.addProperty("content", content);
        comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        comment.add("praise", new JsonArray());
        data.getAsJsonArray("comments").add(comment);
        return ok(null);
    }

    private int unreadReplies(JsonObject user) {
        String me = str(user, "custNo");
        int unread = 0;
        for (JsonObject reply : comments(c -> c.has("targetId") && !me.isEmpty() && !me.equals(str(c, "snCustNum"))
                && me.equals(str(comment(str(c, "targetId")), "snCustNum")))) {
            unread += has(user, "read", str(reply, "commentId")) ? 0 : 1;
        }
        return unread;
    }

    private int unreadNews(JsonObject user) {
        String me = str(user, "custNo");
        int unread = unreadReplies(user);
        for (JsonObject m : comments(c -> !me.isEmpty() && me.equals(str(c, "snCustNum")))) {
            for (JsonElement by : m.getAsJsonArray("praise")) {
                if (me.equals(by.getAsString())) {
                    continue;
                }
                unread += has(user, "read", str(m, "commentId") + "/" + by.getAsString()) ? 0 : 1;
            }
        }
        return unread;
    }

    // ---- tasks, professions, exams

    private static boolean isExam(String itemId) {
        return itemId.startsWith("E");
    }

    private boolean passed(JsonObject user, String schemaCode) {
        JsonArray records = user.getAsJsonObject("examRecords").getAsJsonArray(schemaCode);
        if (records != null) {
            for (JsonElement r : records) {
                if ("1".equals(str(r.getAsJsonObject(), "passStatus"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean itemDone(JsonObject user, String itemId) {
        return isExam(itemId) ? passed(user, itemId) : has(user, "learned", itemId);
    }

    private int done(JsonObject user, JsonArray groups) {
        int done = 0;
        for (JsonElement g : groups) {
            for (JsonElement item : g.getAsJsonArray()) {
                done += itemDone(user, item.getAsString()) ? 1 : 0;
            }
        }
        return done;
    }

    private double progress(JsonObject user, JsonArray groups) {
        int all = 0;
        for (JsonElement g : groups) {
            all += g.getAsJsonArray().size();
        }
        return all == 0 ? 0 : (double) done(user, groups) / all;
    }

    private static JsonObject taskInfo(JsonObject task, double progress) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(task, "id"));
        info.addProperty("name", str(task, "name"));
        info.addProperty("finishedPerson", str(task, "finishedPerson"));
        info.addProperty("progress", String.valueOf(progress));
        info.addProperty("status", progress >= 1 ? "3" : "1");
        return info;
    }

    /** A task item: a course (flag 1) or an exam (flag 2) with the user's status. */
    private JsonObject taskItem(JsonObject user, String itemId) {
        JsonObject vo = new JsonObject();
        vo.addProperty("examOrCourseCode", itemId);
        if (isExam(itemId)) {
            vo.addProperty("examOrCourseFlag", "2");
            vo.addProperty("examOrCourseName", str(data.getAsJsonObject("exams").getAsJsonObject(itemId), "paperName"));
            vo.addProperty("examStatus", examStatus(user, itemId));
        } else {
            vo.addProperty("examOrCourseFlag", "1");
            vo.addProperty("examOrCourseName", courseName(itemId));
            vo.addProperty("courseType", str(course(itemId), "courseType"));
            vo.addProperty("courseStatus", has(user, "learned", itemId) ? "2" : "3");
        }
        return vo;
    }

    /** 0 not taken, 2 passed, 3 failed (retake). */
    private String examStatus(JsonObject user, String schemaCode) {
        JsonArray records = user.getAsJsonObject("examRecords").getAsJsonArray(schemaCode);
        return records == null || records.size() == 0 ? "0" : passed(user, schemaCode) ? "2" : "3";
    }

    private JsonObject levelOfExam(String schemaCode) {
        for (JsonElement p : data.getAsJsonArray("professions")) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("levels")) {
                if (schemaCode.equals(str(l.getAsJsonObject(), "schemaCode"))) {
                    return l.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject professionOfExam(String schemaCode) {
        for (JsonElement p : data.getAsJsonArray("professions")) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("levels")) {
                if (schemaCode.equals(str(l.getAsJsonObject(), "schemaCode"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The level a user is at: the first one whose exam is not passed yet, else the last. */
    private int currentLevel(JsonObject user, JsonObject profession) {
        JsonArray levels = profession.getAsJsonArray("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (!passed(user, str(levels.get(i).getAsJsonObject(), "schemaCode"))) {
                return i;
            }
        }
        return levels.size() - 1;
    }

    private JsonArray itemGroups(JsonObject user, JsonObject level) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : level.getAsJsonArray("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : g.getAsJsonArray()) {
                String itemId = e.getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("itemId", itemId);
                item.addProperty("itemType", isExam(itemId) ? "2" : "1");
                if (isExam(itemId)) {
                    item.addProperty("itemName", str(data.getAsJsonObject("exams").getAsJsonObject(itemId), "paperName"));
                    item.addProperty("examStatus", examStatus(user, itemId));
                } else {
                    item.addProperty("itemName", courseName(itemId));
                    item.addProperty("courseType", str(course(itemId), "courseType"));
                    item.addProperty("courseStatus", has(user, "learned", itemId) ? "2" : "3");
                }
                items.add(item);
            }
            JsonObject group = new JsonObject();
            group.add("itemList", items);
            groups.add(group);
        }
        return groups;
    }

    private JsonObject myProfession(JsonObject user, JsonObject profession) {
        JsonObject level = profession.getAsJsonArray("levels").get(currentLevel(user, profession)).getAsJsonObject();
        JsonObject vo = new JsonObject();
        vo.addProperty("professionalId", str(profession, "professionalId"));
        vo.addProperty("professionalName", str(profession, "professionalName"));
        vo.addProperty("levelId", str(level, "levelId"));
        vo.addProperty("levelName", str(level, "levelName"));
        vo.addProperty("progress", String.valueOf(progress(user, level.getAsJsonArray("items"))));
        vo.add("itemGroupList", itemGroups(user, level));
        return vo;
    }

    private JsonObject professionDetail(JsonObject user, JsonObject profession) {
        JsonObject detail = new JsonObject();
        detail.addProperty("professionName", str(profession, "professionalName"));
        detail.addProperty("professionDesc", str(profession, "professionDesc"));
        detail.addProperty("signUpStatus", has(user, "signedUp", str(profession, "professionalId")) ? "1" : "0");
        int current = currentLevel(user, profession);
        JsonArray levels = new JsonArray();
        JsonArray all = profession.getAsJsonArray("levels");
        for (int i = 0; i < all.size(); i++) {
            JsonObject level = all.get(i).getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("levelId", str(level, "levelId"));
            vo.addProperty("levelName", str(level, "levelName"));
            vo.addProperty("levelOrder", String.valueOf(i + 1));
            vo.addProperty("levelDesc", str(level, "levelDesc"));
            vo.addProperty("progress", String.valueOf(progress(user, level.getAsJsonArray("items"))));
            vo.addProperty("currentLevel", i == current ? "1" : "0");
            vo.add("itemGroupList", itemGroups(user, level));
            levels.add(vo);
        }
        detail.add("levelList", levels);
        return detail;
    }

    private JsonObject examData(JsonObject user, String schemaCode, JsonObject exam) {
        JsonObject answer = exam.deepCopy();
        JsonObject level = levelOfExam(schemaCode);
        JsonObject profession = professionOfExam(schemaCode);
        answer.addProperty("levelId", str(level, "levelId"));
        answer.addProperty("levelName", str(level, "levelName"));
        answer.addProperty("professionId", str(profession, "professionalId"));
        answer.addProperty("examStatus", examStatus(user, schemaCode));
        answer.addProperty("passStatus", "0");
        JsonArray records = user.getAsJsonObject("examRecords").getAsJsonArray(schemaCode);
        answer.add("examRecordList", records == null ? new JsonArray() : records.deepCopy());
        return answer;
    }

    // ---- home page

    private JsonObject home(Request request, JsonObject user) {
        JsonObject home = new JsonObject();
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(profile, "userName"));
        info.addProperty("phone", "guest".equals(str(user, "account")) ? "" : str(user, "account"));
        int passedExams = 0;
        JsonArray certificates = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("professions")) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("levels")) {
                JsonObject level = l.getAsJsonObject();
                boolean got = passed(user, str(level, "schemaCode"));
                passedExams += got ? 1 : 0;
                JsonObject certificate = new JsonObject();
                certificate.addProperty("name", str(p.getAsJsonObject(), "professionalName") + str(level, "levelName"));
                certificate.addProperty("status", got ? "2" : "3");
                certificates.add(certificate);
            }
        }
        info.addProperty("certificateNum", String.valueOf(passedExams));
        info.addProperty("professionalNum", String.valueOf(user.getAsJsonArray("signedUp").size()));
        home.add("user", info);
        home.add("certificateList", certificates);
        home.addProperty("cmsUrl", request.header("Host") + PREFIX + "cms/home.tk");
        JsonArray latest = latest(courseList(user, c -> true));
        JsonArray latestThree = new JsonArray();
        for (int i = 0; i < Math.min(3, latest.size()); i++) {
            latestThree.add(latest.get(i));
        }
        home.add("latestCourse", latestThree);
        List<JsonElement> greet = new ArrayList<>();
        courseList(user, c -> true).forEach(greet::add);
        greet.sort((a, b) -> b.getAsJsonObject().get("learnedPerson").getAsInt() - a.getAsJsonObject().get("learnedPerson").getAsInt());
        JsonArray greetThree = new JsonArray();
        greet.stream().limit(3).forEach(greetThree::add);
        home.add("greetCourse", greetThree);
        // 学习任务
        JsonObject tasks = new JsonObject();
        JsonArray unfinished = new JsonArray();
        int finished = 0;
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            double progress = progress(user, e.getAsJsonObject().getAsJsonArray("items"));
            if (progress >= 1) {
                finished++;
            } else {
                unfinished.add(taskInfo(e.getAsJsonObject(), progress));
            }
        }
        tasks.addProperty("finishedNum", String.valueOf(finished));
        tasks.addProperty("unfinishedNum", String.valueOf(unfinished.size()));
        tasks.addProperty("des1", unfinished.size() == 0 ? "任务都完成啦" : "还有任务待完成");
        tasks.addProperty("des2", "坚持学习，每天进步一点点");
        tasks.add("studyTaskInfoList", unfinished);
        home.add("studyTask", tasks);
        // 最近在学专业与可报名的专业
        JsonArray apply = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("professions")) {
            JsonObject p = e.getAsJsonObject();
            if (has(user, "signedUp", str(p, "professionalId"))) {
                home.add("professional", myProfession(user, p));
            } else {
                JsonObject vo = new JsonObject();
                vo.addProperty("professionalId", str(p, "professionalId"));
                vo.addProperty("professionalName", str(p, "professionalName"));
                vo.addProperty("applyPerson", str(p, "applyPerson"));
                apply.add(vo);
            }
        }
        home.add("professionalList", apply);
        return home;
    }

    private JsonArray cms() {
        JsonObject bannerFloor = new JsonObject();
        JsonObject banner = new JsonObject();
        banner.add("tag", data.getAsJsonArray("banners").deepCopy());
        bannerFloor.add("homepagebanner", banner);
        JsonObject pitFloor = new JsonObject();
        JsonObject pit = new JsonObject();
        pit.add("tag", data.getAsJsonArray("pits").deepCopy());
        pitFloor.add("homepagepit", pit);
        JsonArray floors = new JsonArray();
        floors.add(bannerFloor);
        floors.add(pitFloor);
        return floors;
    }
}
