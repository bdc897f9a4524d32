// Stands in for the vocab-api host (https://vocab-api.example/api/): its endpoints, answered in the OKBaseResponse envelope from the in-memory State.
package backend;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.GSON;
import static backend.BackendServer.base;
import static backend.BackendServer.ok;

final class Routes {
    interface BookRoute { Object handle(BackendServer.Req r, State.UserBook ub) throws Exception; }

    private static final String API = "/api/";
    private static final List<String> PROFILE = List.of("headImage", "nickName", "sex", "birthDate", "position", "school", "grade", "isSystemNotice", "isOverdueDataClear");

    static void register(BackendServer s) {
        State st = s.state;
        s.on("POST", API + "login/mobileCode", false, r -> login(st, r, false));
        s.on("POST", API + "register/mobileCode", false, r -> login(st, r, true));
        s.on("GET", API + "user", true, r -> {
            r.user.clockInDays = st.clockInDays(r.user);
            r.user.learnedWords = st.learnedWords(r.user);
            return ok(r.user);
        });
        s.on("POST", API + "user/update", true, r -> {
            for (String k : PROFILE)
                if (r.body.has(k)) {
                    Field f = State.User.class.getField(k);
                    f.set(r.user, f.getType() == int.class ? (Object) r.i(k, f.getInt(r.user)) : r.s(k));
                }
            return base(200, "保存成功", null);
        });
        s.on("POST", API + "user/activateLead", true, r -> {
            r.user.returnVisit = 1;
            return base(200, "ok", null);
        });
        s.on("POST", API + "user/writeOff", true, r -> {
            r.user.writeOffTime = State.now();
            st.tokens.values().removeIf(id -> id == r.user.id);
            return base(200, "注销申请已提交", null);
        });
        s.on("POST", API + "upload", true, r -> upload(s, r));
        s.on("POST", API + "feedback", true, r -> {
            State.Feedback f = new State.Feedback();
            f.id = st.id(); f.userId = r.user.id; f.createTime = State.now();
            f.imgs = r.s("imgs"); f.content = r.s("content"); f.type = r.s("type"); f.contactWay = r.s("contactWay");
            st.feedbacks.add(f);
            return base(200, "感谢您的反馈", null);
        });
        s.on("POST", API + "userActionEventInfo", false, r -> action(st, r));
        s.on("GET", API + "version", false, r -> st.version != null && st.version.clientType == r.qi("clientType", 0)
                ? ok(st.version) : base(404, "已经是最新版本", null));

        s.on("GET", API + "book/defaultBook", false, r -> {
            for (State.Book b : st.books) if (b.isDefault == 1) return ok(bookBean(b));
            return base(404, "没有默认单词书", null);
        });
        s.on("GET", API + "book", false, r -> {
            List<JsonObject> beans = new ArrayList<>();
            for (State.Book b : st.books) beans.add(bookBean(b));
            return ok(page(beans, r));
        });
        s.on("GET", API + "vocabulary/all", false, r -> {
            State.Book b = st.book(r.qi("bookId", 0));
            return b == null ? base(404, "单词书不存在", null) : ok(units(b, w -> true));
        });

        s.on("GET", API + "userBook", true, r -> {
            List<JsonObject> beans = new ArrayList<>();
            for (State.UserBook ub : st.userBooksOf(r.user)) beans.add(userBookBean(st, ub));
            return ok(page(beans, r));
        });
        s.on("GET", API + "userBook/currStudy", true, r -> {
            State.UserBook ub = st.current(r.user);
            return ub == null ? base(10020, "还没有在学的单词书", null) : ok(userBookBean(st, ub));
        });
        s.on("GET", API + "userBook/bookIds", true, r -> {
            List<Integer> ids = new ArrayList<>();
            for (State.UserBook ub : st.userBooksOf(r.user)) ids.add(ub.bookId);
            State.UserBook current = st.current(r.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bookIds", ids);
            m.put("currStudyBookId", current == null ? 0 : current.bookId);
            return ok(m);
        });
        s.on("POST", API + "userBook", true, r -> {
            State.Book b = st.book(r.i("bookId", 0));
            if (b == null) return base(404, "单词书不存在", null);
            State.UserBook ub = null;
            for (State.UserBook x : st.userBooksOf(r.user)) if (x.bookId == b.id) ub = x;
            if (ub == null) {
                ub = new State.UserBook();
                ub.id = st.id(); ub.userId = r.user.id; ub.bookId = b.id; ub.createTime = State.now();
                ub.isCurrStudy = st.current(r.user) == null ? 1 : 0;
                st.userBooks.put(ub.id, ub);
            }
            int plan = r.i("planUnit", 0);
            if (plan > 0) { ub.planUnit = plan; ub.isSpecifyPlan = 1; }
            return base(200, "添加成功", null);
        });
        s.on("POST", API + "userBook/makePlan", true, mine(st, false, (r, ub) -> {
            ub.planUnit = r.i("planUnit", 0);
            ub.isSpecifyPlan = ub.planUnit > 0 ? 1 : 0;
            return base(200, "计划已更新", null);
        }));
        s.on("POST", API + "userBook/switchBook", true, mine(st, false, (r, ub) -> {
            for (State.UserBook x : st.userBooksOf(r.user)) x.isCurrStudy = x == ub ? 1 : 0;
            return base(200, "切换成功", null);
        }));
        s.on("POST", API + "userBook/delete", true, mine(st, false, (r, ub) -> {
            st.userBooks.remove(ub.id);
            st.memorized.remove(ub.id);
            return base(200, "删除成功", null);
        }));

        s.on("GET", API + "clockIn/status", true, mine(st, true, (r, ub) -> ok(st.clockInStatus(ub))));
        s.on("POST", API + "study", true, mine(st, false, (r, ub) -> {
            State.Unit u = unitOf(st, ub, r.i("unitId", 0));
            if (u == null) return base(404, "单元不存在", null);
            ub.completed.putIfAbsent(u.unitId, State.today());
            st.todayRecord(ub).studied.add(u.unitId);
            st.checkClockIn(ub);
            return base(200, "本单元学习完成", null);
        }));
        s.on("POST", API + "review", true, mine(st, false, (r, ub) -> {
            State.Unit u = unitOf(st, ub, r.i("unitId", 0));
            if (u == null) return base(404, "单元不存在", null);
            st.todayRecord(ub).reviewed.add(u.unitId);
            st.checkClockIn(ub);
            return base(200, "本单元复习完成", null);
        }));
        s.on("GET", API + "clockIn/record", true, mine(st, true, (r, ub) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.ClockIn c : st.clockIns.values())
                if (c.userBookId == ub.id && c.clockedIn && c.date.startsWith(String.valueOf(r.q("date")))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("completeTime", c.date);
                    list.add(m);
                }
            return ok(list);
        }));
        s.on("GET", API + "clockIn/detail", true, r -> {
            State.ClockIn c = st.clockIns.get(r.qi("id", 0));
            if (c == null || st.userBook(r.user, c.userBookId) == null) return base(404, "打卡记录不存在", null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("study", wordsOf(st, c.studied));
            m.put("review", wordsOf(st, c.reviewed));
            return ok(m);
        });

        s.on("GET", API + "memorize/vocabularyIds", true, mine(st, true, (r, ub) -> ok(new ArrayList<>(st.memorized.getOrDefault(ub.id, Set.of())))));
        s.on("GET", API + "memorize", true, mine(st, true, (r, ub) -> {
            Set<Integer> ids = st.memorized.getOrDefault(ub.id, Set.of());
            return ok(units(st.book(ub.bookId), w -> ids.contains(w.id)));
        }));
        s.on("POST", API + "memorize", true, r -> {
            State.ClockIn c = st.clockIns.get(r.i("clockInId", 0));
            State.UserBook ub = c == null ? null : st.userBook(r.user, c.userBookId);
            if (ub == null) ub = st.current(r.user);
            if (ub == null) return base(404, "单词书不存在", null);
            Set<Integer> ids = st.memorized.computeIfAbsent(ub.id, k -> new LinkedHashSet<>());
            for (String id : String.valueOf(r.s("vocabularyIds")).split(","))
                if (!id.isBlank()) {
                    ids.add(Integer.valueOf(id.trim()));
                    st.todayRecord(ub).memorized.add(Integer.valueOf(id.trim()));
                }
            return base(200, "已标记为熟词", null);
        });
        s.on("POST", API + "forget", true, r -> {
            State.Word w = st.words.get(r.i("vocabularyId", 0));
            if (w == null) return base(404, "单词不存在", null);
            st.forgets.computeIfAbsent(r.user.id, k -> new LinkedHashMap<>()).merge(w.id, 1, Integer::sum);
            return base(200, "已记录", null);
        });
        s.on("GET", API + "forget/vocabularyIds", true, mine(st, true, (r, ub) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            st.forgets.getOrDefault(r.user.id, Map.of()).forEach((id, times) -> {
                if (st.words.get(id).bookId == ub.bookId) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("vocabularyId", id);
                    m.put("forgetTimes", times);
                    list.add(m);
                }
            });
            return ok(list);
        }));
        s.on("POST", API + "collect", true, r -> {
            State.Word w = st.words.get(r.i("vocabularyId", 0));
            if (w == null) return base(404, "单词不存在", null);
            Set<Integer> ids = st.collects.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
            boolean on = ids.add(w.id);
            if (!on) ids.remove(w.id);
            return base(200, on ? "收藏成功" : "已取消收藏", Map.of("status", on ? 1 : 0));
        });
        s.on("GET", API + "collect", true, r -> {
            State.Book b = st.book(r.qi("bookId", 0));
            Set<Integer> ids = st.collects.getOrDefault(r.user.id, Set.of());
            return b == null ? base(404, "单词书不存在", null) : ok(units(b, w -> ids.contains(w.id)));
        });
        s.on("GET", API + "collect/vocabularyIds", true, r -> {
            List<Integer> list = new ArrayList<>();
            for (int id : st.collects.getOrDefault(r.user.id, Set.of())) if (st.words.get(id).bookId == r.qi("bookId", 0)) list.add(id);
            return ok(list);
        });

        s.on("GET", API + "pageInfo", false, r -> {
            List<State.PageInfo> list = new ArrayList<>();
            for (State.PageInfo p : st.pageInfos)
                if (p.moduleType == r.qi("moduleType", 0) && p.relationId == r.qi("relationId", 0) && (r.q("pageInfoTypeId") == null || p.pageInfoTypeId == r.qi("pageInfoTypeId", 0)))
                    list.add(p);
            list.sort(Comparator.comparingInt(p -> p.sort));
            return ok(list);
        });
        s.on("GET", API + "activity", false, r -> ok(page(st.activities, r)));
        s.on("GET", API + "activity/detail", false, r -> {
            for (State.Activity a : st.activities) if (a.id == r.qi("id", 0)) return ok(a);
            return base(404, "活动不存在", null);
        });

        s.on("GET", API + "live/subscribeRecord", true, r -> ok(Map.of("liveId", new ArrayList<>(st.subscriptions.getOrDefault(r.user.id, Set.of())))));
        s.on("GET", API + "live/watchRecord", true, r -> ok(Map.of("liveId", new ArrayList<>(st.watchRecords.getOrDefault(r.user.id, Set.of())))));
        s.on("POST", API + "live/subscribe", true, r -> {
            int liveId = r.i("liveId", 0);
            if (st.lives.stream().noneMatch(l -> l.id == liveId)) return base(404, "直播不存在", null);
            Set<Integer> ids = st.subscriptions.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>());
            boolean on = ids.add(liveId);
            if (!on) ids.remove(liveId);
            return base(200, on ? "预约成功" : "已取消预约", null);
        });
        s.on("POST", API + "live/watch", true, r -> {
            int liveId = r.i("liveId", 0);
            if (st.lives.stream().noneMatch(l -> l.id == liveId)) return base(404, "直播不存在", null);
            st.watchRecords.computeIfAbsent(r.user.id, k -> new LinkedHashSet<>()).add(liveId);
            return base(200, "已记录观看", null);
        });

        s.on("GET", API + "message", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Message m : st.messages) list.add(message(st, r.user, m));
            list.sort(Comparator.comparingInt(o -> -o.get("createTime").getAsInt()));
            return ok(page(list, r));
        });
        s.on("GET", API + "message/detail", true, r -> {
            for (State.Message m : st.messages)
                if (m.id == r.qi("id", 0)) {
                    st.messageReads.computeIfAbsent(r.user.id, k -> new LinkedHashMap<>()).putIfAbsent(m.id, State.now());
                    return ok(message(st, r.user, m));
                }
            return base(404, "消息不存在", null);
        });
        s.on("GET", API + "message/unread", true, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            JsonObject latest = null;
            int unread = 0;
            for (State.Message x : st.messages)
                if (!st.messageReads.getOrDefault(r.user.id, Map.of()).containsKey(x.id)) {
                    unread++;
                    if (latest == null || x.createTime > latest.get("createTime").getAsInt()) latest = message(st, r.user, x);
                }
            m.put("unreadNum", unread);
            m.put("message", latest);
            return ok(m);
        });
    }

    /** Login and register share the body; register creates the user a login does not find. */
    private static Object login(State st, BackendServer.Req r, boolean register) {
        String mobile = r.s("mobile"), code = r.s("mobileCode");
        // A code is good for the number it was sent to: area code and mobile.
        if (mobile == null || code == null || !code.equals(st.smsCodes.get(mobile))
                || !Objects.equals(r.s("areaCode"), st.smsAreas.get(mobile))) return base(10016, "验证码错误", null);
        State.User u = st.userByMobile(mobile);
        if (u == null && !register) return base(10015, "该手机号未注册", null);
        if (u == null) {
            u = new State.User();
            u.id = st.id(); u.mobile = mobile; u.areaCode = r.s("areaCode"); u.countryName = r.s("countryName");
            u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            st.users.put(u.id, u);
        } else if (u.writeOffTime > 0) {
            if (r.i("isTerminateWriteOff", 0) != 1) return base(10013, "该账号已申请注销", Map.of("writeOffTime", u.writeOffTime));
            u.writeOffTime = 0;
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", st.issueToken(u));
        token.put("expires_in", 30 * 86400);
        return base(200, register ? "注册成功" : "登录成功", token);
    }

    /** Multipart part "file": kept in memory and served back under url()/files/. */
    private static Object upload(BackendServer s, BackendServer.Req r) {
        String boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0 || !part.substring(0, sep).contains("name=\"file\"")) continue;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, sep));
            State.Upload up = new State.Upload();
            up.name = name.find() ? name.group(1) : "file";
            up.contentType = type.find() ? type.group(1) : "application/octet-stream";
            up.data = part.substring(sep + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int id = s.state.id();
            s.state.uploads.put(id, up);
            return ok(Map.of("filePath", s.url() + "/files/" + id + "/" + URLEncoder.encode(up.name, StandardCharsets.UTF_8)));
        }
        return base(400, "未收到文件", null);
    }

    /** actionType 1 opens a time span (beginTime set, answers its id) or closes the span named by id (endTime set); 2 and 3 are launch and exit. */
    private static Object action(State st, BackendServer.Req r) {
        State.ActionEvent e = new State.ActionEvent();
        e.actionType = r.i("actionType", 0); e.userId = r.user == null ? 0 : r.user.id; e.time = State.now();
        e.uvId = r.s("UVId"); e.channelVal = r.s("channelVal"); e.beginTime = r.s("beginTime"); e.endTime = r.s("endTime");
        if (e.actionType == 1 && (e.beginTime == null || e.beginTime.isEmpty())) {
            for (State.ActionEvent span : st.actionEvents)
                if (span.actionType == 1 && String.valueOf(span.id).equals(r.s("id"))) {
                    span.endTime = e.endTime;
                    return ok(Map.of("id", span.id));
                }
            return base(400, "时间记录不存在", null);
        }
        e.id = st.id();
        st.actionEvents.add(e);
        return ok(Map.of("id", e.id));
    }

    private static BackendServer.Route mine(State st, boolean query, BookRoute route) {
        return r -> {
            State.UserBook ub = st.userBook(r.user, query ? r.qi("userBookId", 0) : r.i("userBookId", 0));
            return ub == null ? base(404, "单词书不存在", null) : route.handle(r, ub);
        };
    }

    private static State.Unit unitOf(State st, State.UserBook ub, int unitId) {
        State.Unit u = st.unit(unitId);
        return u != null && u.list.get(0).bookId == ub.bookId ? u : null;
    }

    private static List<State.Word> wordsOf(State st, Set<Integer> unitIds) {
        List<State.Word> list = new ArrayList<>();
        for (int id : unitIds) list.addAll(st.unit(id).list);
        return list;
    }

    /** BookBean: the book with its unit, word and list counts instead of its units. */
    private static JsonObject bookBean(State.Book b) {
        JsonObject o = GSON.toJsonTree(b).getAsJsonObject();
        o.addProperty("units", b.units.size());
        o.addProperty("words", b.units.stream().mapToInt(u -> u.list.size()).sum());
        o.addProperty("lists", b.units.stream().map(u -> u.listId).distinct().count());
        return o;
    }

    private static JsonObject userBookBean(State st, State.UserBook ub) {
        JsonObject o = GSON.toJsonTree(ub).getAsJsonObject();
        o.remove("completed");
        o.addProperty("studyUnits", ub.completed.size());
        o.addProperty("clockInTimes", st.clockInTimes(ub));
        o.add("book", bookBean(st.book(ub.bookId)));
        return o;
    }

    /** BookDetailsBean list: the book's units with the words kept, leaving out units left empty. */
    private static List<State.Unit> units(State.Book b, Predicate<State.Word> keep) {
        List<State.Unit> list = new ArrayList<>();
        for (State.Unit u : b.units) {
            State.Unit c = new State.Unit();
            c.unitId = u.unitId; c.listId = u.listId; c.listName = u.listName; c.unitName = u.unitName;
            c.list = new ArrayList<>();
            for (State.Word w : u.list) if (keep.test(w)) c.list.add(w);
            if (!c.list.isEmpty()) list.add(c);
        }
        return list;
    }

    private static JsonObject message(State st, State.User u, State.Message m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        Integer readTime = st.messageReads.getOrDefault(u.id, Map.of()).get(m.id);
        o.addProperty("isRead", readTime == null ? 0 : 1);
        o.addProperty("readTime", readTime == null ? 0 : readTime);
        return o;
    }

    /** Paged result {items, total, page, pageSize, totalPages}; page and pageSize go back as strings. */
    private static Map<String, Object> page(List<?> all, BackendServer.Req r) {
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("pageSize", 10));
        int from = Math.min((page - 1) * size, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        m.put("total", all.size());
        m.put("page", String.valueOf(page));
        m.put("pageSize", String.valueOf(size));
        m.put("totalPages", (all.size() + size - 1) / size);
        return m;
    }
}
