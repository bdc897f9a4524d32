// Stands in for the data stores behind the four hosts: the in-memory state, seeded from /backend/seed.json, and the study, review and clock-in rules.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    public static class Word { public int id, bookId, unitId, listId, level; public String listName, unitName, name, phonetic, audio, paraphrase, example, questions, equivalentWords; public Boolean isMemorize; }
    public static class Unit { public int unitId, listId; public String listName, unitName; public List<Word> list; }
    public static class Book { public int id, isDefault, type, sort, createTime, bookUpdTime; public String title, coverPhoto, introduction; public List<Unit> units; }
    public static class User { public int id, sex = 2, isSystemNotice = 1, isOverdueDataClear, isEicEmpe, returnVisit, clockInDays, learnedWords, writeOffTime; public String mobile, areaCode, countryName, nickName, birthDate, position, school, grade, headImage; }
    /** completed: unitId -> date ("yyyy-MM-dd") the unit was learned, in the order learned. */
    public static class UserBook { public int id, userId, bookId, isCurrStudy, isSpecifyPlan, planUnit, studyTimes = 1, createTime; public final Map<Integer, String> completed = new LinkedHashMap<>(); }
    /** One record per user book and day; clockedIn once the day's study (and due review) is done. */
    public static class ClockIn { public int id, userBookId; public String date; public boolean clockedIn; public final Set<Integer> studied = new LinkedHashSet<>(), reviewed = new LinkedHashSet<>(), memorized = new LinkedHashSet<>(); }
    public static class Teacher { public int id; public String name, position, head, tags; @SerializedName("abstract") public String abstractX; }
    public static class Live { public int id, backVideo, viewTimes, mode, startInMinutes, minutes, liveTime, endTime; public String name, categoryId, categoryName, tags, coverPhoto, introduction, linkUrl, videoUrl; @SerializedName("abstract") public String abstractX; public List<Integer> teacherIds; }
    public static class PageInfo { public int id, sort, moduleType, relationId, pageInfoTypeId, pageUrl; public String title, imageUrl, jumpUrl, introduction, tags, moreFieldsValue; }
    public static class Activity { public int id, bookId, type; public String bookName, title, coverPhoto, introduction, jumpUrl; }
    public static class Message { public int id, type, daysAgo, createTime; public String title, introduction, content; }
    public static class Version { public int id, clientType, updateType, createTime; public float version; public String title, content, packageFileUrl; }
    public static class Upload { public String name, contentType; public byte[] data; }
    public static class ActionEvent { public int id, userId, actionType, time; public String uvId, channelVal, beginTime, endTime; }
    public static class Feedback { public int id, userId, createTime; public String imgs, content, type, contactWay; }

    private static final Set<String> JSON_STRING_FIELDS = Set.of("paraphrase", "example", "questions", "moreFieldsValue", "content");
    private static final List<Long> REVIEW_DAYS = Arrays.asList(1L, 2L, 4L, 7L, 15L);

    public List<Book> books;
    public List<PageInfo> pageInfos;
    public List<Teacher> teachers;
    public List<Live> lives;
    public List<Activity> activities;
    public List<Message> messages;
    public List<Map<String, String>> areaCodes;
    public Map<String, String> company;
    public Version version;

    public final Map<Integer, Word> words = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** mobile -> the area code its SMS code was sent to */
    public final Map<String, String> smsAreas = new HashMap<>();
    public final Map<Integer, UserBook> userBooks = new LinkedHashMap<>();
    public final Map<Integer, ClockIn> clockIns = new LinkedHashMap<>();
    /** userBookId -> memorized word ids */
    public final Map<Integer, Set<Integer>> memorized = new HashMap<>();
    /** userId -> collected word ids */
    public final Map<Integer, Set<Integer>> collects = new HashMap<>();
    /** userId -> word id -> times forgotten */
    public final Map<Integer, Map<Integer, Integer>> forgets = new HashMap<>();
    /** userId -> live ids */
    public final Map<Integer, Set<Integer>> subscriptions = new HashMap<>(), watchRecords = new HashMap<>();
    /** userId -> message id -> read time */
    public final Map<Integer, Map<Integer, Integer>> messageReads = new HashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<ActionEvent> actionEvents = new ArrayList<>();
    public final Map<Integer, Upload> uploads = new HashMap<>();
    private int nextId = 1;

    static State load() {
        JsonElement seed = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8));
        stringify(seed);
        State s = new Gson().fromJson(seed, State.class);
        int now = now();
        for (Book b : s.books)
            for (Unit u : b.units)
                for (Word w : u.list) {
                    w.bookId = b.id; w.unitId = u.unitId; w.listId = u.listId; w.listName = u.listName; w.unitName = u.unitName;
                    w.audio = "https://media.example/audio/" + w.name + ".mp3";
                    s.words.put(w.id, w);
                }
        for (Live l : s.lives) { l.liveTime = now + l.startInMinutes * 60; l.endTime = l.liveTime + l.minutes * 60; }
        for (Message m : s.messages) m.createTime = now - m.daysAgo * 86400;
        for (Activity a : s.activities) a.bookName = s.book(a.bookId).title;
        return s;
    }

    /** The app reads these fields as JSON held in a string; the seed writes them as JSON. */
    private static void stringify(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(State::stringify);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            if (JSON_STRING_FIELDS.contains(k) && !o.get(k).isJsonPrimitive()) o.add(k, new JsonPrimitive(o.get(k).toString()));
            else stringify(o.get(k));
        }
    }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    static String today() { return LocalDate.now().toString(); }

    int id() { return nextId++; }

    public Book book(int id) {
        for (Book b : books) if (b.id == id) return b;
        return null;
    }

    Unit unit(int unitId) {
        for (Book b : books) for (Unit u : b.units) if (u.unitId == unitId) return u;
        return null;
    }

    User userByAuth(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Integer id = tokens.get(authorization.substring(7).trim());
        return id == null ? null : users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    String issueToken(User u) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public List<UserBook> userBooksOf(User u) {
        List<UserBook> list = new ArrayList<>();
        for (UserBook ub : userBooks.values()) if (ub.userId == u.id) list.add(ub);
        return list;
    }

    UserBook userBook(User u, int userBookId) {
        UserBook ub = userBooks.get(userBookId);
        return ub != null && ub.userId == u.id ? ub : null;
    }

    public UserBook current(User u) {
        for (UserBook ub : userBooksOf(u)) if (ub.isCurrStudy == 1) return ub;
        return null;
    }

    ClockIn todayRecord(UserBook ub) {
        String today = today();
        for (ClockIn c : clockIns.values()) if (c.userBookId == ub.id && c.date.equals(today)) return c;
        ClockIn c = new ClockIn();
        c.id = id(); c.userBookId = ub.id; c.date = today;
        clockIns.put(c.id, c);
        return c;
    }

    int clockInTimes(UserBook ub) {
        int n = 0;
        for (ClockIn c : clockIns.values()) if (c.userBookId == ub.id && c.clockedIn) n++;
        return n;
    }

    int todayCount(UserBook ub) {
        return (int) ub.completed.values().stream().filter(today()::equals).count();
    }

    /** 0 the day's plan in progress; 1 done today; 2 no unit left to learn. */
    int studyStatus(UserBook ub) {
        int today = todayCount(ub), remaining = book(ub.bookId).units.size() - ub.completed.size();
        if (today > 0 && (remaining == 0 || ub.planUnit > 0 && today >= ub.planUnit)) return 1;
        return remaining == 0 ? 2 : 0;
    }

    /** Units learned on an earlier day fall due 1, 2, 4, 7 and 15 days later. */
    List<Integer> due(UserBook ub) {
        LocalDate today = LocalDate.now();
        List<Integer> due = new ArrayList<>();
        ub.completed.forEach((unitId, date) -> {
            if (REVIEW_DAYS.contains(ChronoUnit.DAYS.between(LocalDate.parse(date), today))) due.add(unitId);
        });
        return due;
    }

    /** 0 review pending; 1 all due units reviewed; 2 nothing due. */
    int reviewStatus(UserBook ub) {
        List<Integer> due = due(ub);
        if (due.isEmpty()) return 2;
        return todayRecord(ub).reviewed.containsAll(due) ? 1 : 0;
    }

    /** The day counts as clocked in once the study is done (or the book is finished and the review done) and no review is pending. */
    void checkClockIn(UserBook ub) {
        int study = studyStatus(ub), review = reviewStatus(ub);
        if (review != 0 && (study == 1 || study == 2 && review == 1)) todayRecord(ub).clockedIn = true;
    }

    Map<String, Object> clockInStatus(UserBook ub) {
        ClockIn c = todayRecord(ub);
        int last = 0;
        for (Unit u : book(ub.bookId).units) {
            String date = ub.completed.get(u.unitId);
            if (date != null && !date.equals(c.date)) last = u.unitId;
        }
        List<Integer> due = due(ub), notComplete = new ArrayList<>(due);
        notComplete.removeAll(c.reviewed);
        Map<String, Object> study = new LinkedHashMap<>();
        study.put("studyStatus", studyStatus(ub));
        study.put("studyUnits", todayCount(ub));
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("reviewStatus", reviewStatus(ub));
        review.put("reviewUnits", due.size());
        review.put("reviewCompleteUnits", due.size() - notComplete.size());
        review.put("reviewNotCompleteList", notComplete);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("clockInId", c.id);
        m.put("clockInStatus", c.clockedIn ? 1 : 0);
        m.put("lastStudyUnit", last);
        m.put("study", study);
        m.put("review", review);
        return m;
    }

    /** Days on which any of the user's books was clocked in. */
    int clockInDays(User u) {
        Set<String> days = new LinkedHashSet<>();
        for (UserBook ub : userBooksOf(u))
            for (ClockIn c : clockIns.values()) if (c.userBookId == ub.id && c.clockedIn) days.add(c.date);
        return days.size();
    }

    /** A word's audio on the media host: one silent MP3 frame (MPEG-1 Layer III, 128 kbit/s, 44.1 kHz), or null for no word. */
    byte[] audio(String path) {
        for (Word w : words.values())
            if (java.net.URI.create(w.audio).getPath().equals(path)) {
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = (byte) 0x90; frame[3] = 0x64;
                return frame;
            }
        return null;
    }

    int learnedWords(User u) {
        int n = 0;
        for (UserBook ub : userBooksOf(u)) n += memorized.getOrDefault(ub.id, Set.of()).size();
        return n;
    }
}
