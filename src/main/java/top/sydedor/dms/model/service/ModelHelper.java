/*
 * Static helpers over a greenDAO session for the app's local tables: the cached user, lessons,
 * download tasks, finished downloads and search history. Every method gets its DAO from
 * AppService.getDbHelper().getDaoSession() and builds its queries on each call, so no query or
 * result is kept between calls. The fetch methods return the list their query yields, which is
 * empty when no row matches. The add methods for downloads, finished downloads and lessons look
 * the id up first and skip the insert if a row exists, while search history uses
 * insert-or-replace. cacheUser must run before fetchUser, which reads the row cacheUser stores.
 */
package top.sydedor.dms.model.service;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.dao.DownloadDao;
import top.sydedor.dms.model.dao.DownloadedDao;
import top.sydedor.dms.model.dao.LessonDao;
import top.sydedor.dms.model.dao.SearchHistoryDao;
import top.sydedor.dms.model.dao.UserPersistenceDao;
import top.sydedor.dms.model.pojo.Download;
import top.sydedor.dms.model.pojo.Downloaded;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.SearchHistory;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.pojo.UserPersistence;

/**
 * Has no fields; every method except deleteByLessonID is static, so that one needs an instance to
 * be called.
 */
public class ModelHelper {


    /**
     * cache user
     */
    public static void cacheUser(User user) {
        // Writes the id, the phone as account and the current epoch milliseconds to preferences,
        // then copies id and phone into GenApplication's static fields as well.
        AppService.getPreferencesHelper().saveConfig("uid", user.getId());
        AppService.getPreferencesHelper().saveConfig("account", user.getPhone());
        AppService.getPreferencesHelper().saveConfig("time_stamp", System.currentTimeMillis());

        GenApplication.sUid = user.getId();
        GenApplication.sAccount = user.getPhone();

        // Empties the UserPersistence table before inserting, so after this call it holds just
        // this user; fetchUser takes the first row, and without the delete it could return an
        // older user.
        UserPersistenceDao userDao = AppService.getDbHelper().getDaoSession().getUserPersistenceDao();
        DeleteQuery<UserPersistence> deleteQuery = userDao.queryBuilder().buildDelete();
        // executeDeleteWithoutDetachingEntities deletes in the database only; UserPersistence
        // objects already loaded into the session's identity scope are not detached.
        deleteQuery.executeDeleteWithoutDetachingEntities();

        UserPersistence userPersistence = new UserPersistence();
        userPersistence.setId(user.getId());
        // The whole User is stored as Gson JSON in one column and parsed back by fetchUser; Gson
        // skips transient fields by default, so those are not restored.
        userPersistence.setUserInfo(AppService.getGson().toJson(user));
        userDao.insert(userPersistence);
    }

    /**
     * fetch active user from db
     */
    public static User fetchUser() {
        // Precondition: at least one row, as cacheUser leaves; on an empty table users.get(0)
        // throws IndexOutOfBoundsException.
        UserPersistenceDao userDao = AppService.getDbHelper().getDaoSession().getUserPersistenceDao();
        Query<UserPersistence> query = userDao.queryBuilder().build();
        List<UserPersistence> users = query.list();
        return AppService.getGson().fromJson(users.get(0).getUserInfo(), User.class);
    }

    /**
     * download insert data
     */

    public static void addDownloadTask(Download download) {
        // Inserts only when no Download with the same id exists; a duplicate is dropped without
        // error and the stored row is left as it was, e.g. adding id 7 twice keeps the first
        // object's values.
        List<Download> downloads = fetchDownloadById(download.getId());
        if (downloads.isEmpty()) {
            DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
            downloadDao.insert(download);
        }
    }

    /**
     * lesson insert data
     */

    public static void cacheLesson(Lesson lesson) {
        // Same check-then-insert as addDownloadTask, keyed on the lesson id; an existing lesson is
        // never updated here.
        List<Lesson> lessons = fetchLessonById(lesson.getId());
        if (lessons.isEmpty()) {
            LessonDao lessonDao = AppService.getDbHelper().getDaoSession().getLessonDao();
            lessonDao.insert(lesson);
        }
    }

    /**
     * Returns every stored Lesson, or an empty list when there are none.
     */
    public static List<Lesson> fetchLessons() {
        LessonDao lessonDao = AppService.getDbHelper().getDaoSession().getLessonDao();
        Query<Lesson> query = lessonDao.queryBuilder().build();
        return query.list();
    }

    /**
     * deleteAll clears the whole Lesson table through the DAO, unlike the query deletes in this
     * class.
     */
    public static void deleteAllLessons() {
        LessonDao lessonDao = AppService.getDbHelper().getDaoSession().getLessonDao();
        lessonDao.deleteAll();
    }

    /**
     * cacheLesson uses this list only to test for emptiness before inserting.
     */
    public static List<Lesson> fetchLessonById(int id) {
        LessonDao lessonDao = AppService.getDbHelper().getDaoSession().getLessonDao();
        Query<Lesson> query = lessonDao.queryBuilder().where(LessonDao.Properties.Id.eq(id)).build();
        return query.list();

    }

    public static void deleteLessonByLessonId(int lessonId) {
        LessonDao lessonDao = AppService.getDbHelper().getDaoSession().getLessonDao();

        // The Lesson table has no key, so the rows go by a delete query.
        lessonDao.queryBuilder().where(LessonDao.Properties.Id.eq(lessonId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * fetch all download tasks from db
     */
    public static List<Download> fetchDownloadTasks() {
        // Reads the Download table of tasks, not the Downloaded table of finished files.
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().build();
        return query.list();
    }

    /**
     * Clears Download only; Downloaded rows stay.
     */
    public static void deleteAllDownload() {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        downloadDao.deleteAll();
    }


    /**
     * Deletes all Download rows whose LessonId matches; zero matches is not an error.
     * deleteByLessonID runs the same delete.
     */
    public static void deleteDownloadByLessonId(int lessonId) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        DeleteQuery<Download> deleteQuery = downloadDao.queryBuilder().where(DownloadDao.Properties.LessonId.eq(lessonId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * isDownloadExist tests the same SectionId condition with a count instead of loading rows.
     */
    public static List<Download> fetchDownloadBySectionId(int sectionId) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().where(DownloadDao.Properties.SectionId.eq(sectionId)).build();
        return query.list();
    }


    public static List<Download> fetchDownloadByLessonId(int lessonId) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().where(DownloadDao.Properties.LessonId.eq(lessonId)).build();
        return query.list();
    }


    /**
     * query by id
     */
    public static List<Download> fetchDownloadById(long id) {
        // Takes a long id; addDownloadTask passes download.getId() here to check for a duplicate.
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().where(DownloadDao.Properties.Id.eq(id)).build();
        return query.list();
    }

    /**
     * Asks the database for a COUNT rather than loading rows; e.g. two matching tasks give 2, so
     * true, and none gives 0, so false.
     */
    public static boolean isDownloadExist(int sectionId) {
        //1.在Download表下，查找sectionId为传进来参数的记录
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        QueryBuilder<Download> queryBuilder = downloadDao.queryBuilder().where(DownloadDao.Properties.SectionId.eq(sectionId));
        //2.取数据库中符合条件的下载个数
        Long size = queryBuilder.buildCount().count();
        //3.大于0说明有下载记录
        return size > 0;
    }

    public void deleteByLessonID(int lessonId) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        DeleteQuery<Download> deleteQuery = downloadDao.queryBuilder().where(DownloadDao.Properties.LessonId.eq(lessonId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Exact match via eq; isDownloadedExist applies the same name test to the Downloaded table.
     */
    public static List<Download> fetchDownloadByName(String name) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().where(DownloadDao.Properties.Name.eq(name)).build();
        return query.list();
    }

    public static List<Download> fetchDownloadByChapterId(int chapterId) {
        DownloadDao downloadDao = AppService.getDbHelper().getDaoSession().getDownloadDao();
        Query<Download> query = downloadDao.queryBuilder().where(DownloadDao.Properties.ChapterId.eq(chapterId)).build();
        return query.list();
    }

    /**
     * True when at least one finished download has exactly this name.
     */
    public static boolean isDownloadedExist(final String name) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        QueryBuilder<Downloaded> queryBuilder = downloadedDao.queryBuilder().where(DownloadedDao.Properties.Name.eq(name));
        Long size = queryBuilder.buildCount().count();
        return size > 0;
    }

    /**
     * Same id check as addDownloadTask but against Downloaded; the Download task row is not
     * touched here.
     */
    public static void addDownloaded(Downloaded downloaded) {
        List<Downloaded> downloads = fetchDownloadedById(downloaded.getId());
        if (downloads.isEmpty()) {
            DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
            downloadedDao.insert(downloaded);
        }
    }
    public static List<Downloaded> fetchDownloadedById(long id) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        Query<Downloaded> query = downloadedDao.queryBuilder().where(DownloadedDao.Properties.Id.eq(id)).build();
        return query.list();
    }
    /**
     * Returns every finished download, or an empty list.
     */
    public static List<Downloaded> fetchDownloaded() {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        Query<Downloaded> query = downloadedDao.queryBuilder().build();
        return query.list();
    }
    /**
     * Filters finished downloads by ChapterId, as fetchDownloadByChapterId does for tasks.
     */
    public static List<Downloaded> fetchDownloadedByChapterId(int chapterId) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        Query<Downloaded> query = downloadedDao.queryBuilder().where(DownloadedDao.Properties.ChapterId.eq(chapterId)).build();
        return query.list();
    }

    public static List<Downloaded> fetchDownloadedBySectionId(int sectionId) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        Query<Downloaded> query = downloadedDao.queryBuilder().where(DownloadedDao.Properties.SectionId.eq(sectionId)).build();
        return query.list();
    }



    /**
     * Lists finished downloads by LessonId; deleteDownloadedByLessonId removes the same set.
     */
    public static List<Downloaded> fetchDownloadedByLessonId(int lessonId) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        Query<Downloaded> query = downloadedDao.queryBuilder().where(DownloadedDao.Properties.LessonId.eq(lessonId)).build();
        return query.list();
    }

    public static void deleteDownloadedByLessonId(int lessonId) {
        DownloadedDao downloadedDao = AppService.getDbHelper().getDaoSession().getDownloadedDao();
        // Removes every Downloaded row for the lesson, as deleteDownloadByLessonId does for Download.
        downloadedDao.queryBuilder().where(DownloadedDao.Properties.LessonId.eq(lessonId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * insertOrReplace overwrites a row with the same key instead of skipping it, so re-adding an
     * entry updates it, unlike addDownloadTask.
     */
    public static void addSearchHistory(SearchHistory history) {
        SearchHistoryDao historyDao = AppService.getDbHelper().getDaoSession().getSearchHistoryDao();
        historyDao.insertOrReplace(history);
    }

    /**
     * Looks up by key, the same key insertOrReplace uses to decide on replacing.
     */
    public static List<SearchHistory> fetchSearchHistoryById(long id) {
        SearchHistoryDao historyDao = AppService.getDbHelper().getDaoSession().getSearchHistoryDao();
        Query<SearchHistory> query = historyDao.queryBuilder().where(SearchHistoryDao.Properties.Id.eq(id)).build();
        return query.list();
    }
    public static List<SearchHistory> fetchSearchHistory() {
        SearchHistoryDao searchHistoryDao = AppService.getDbHelper().getDaoSession().getSearchHistoryDao();

        Query<SearchHistory> query = searchHistoryDao.queryBuilder().build();
        return query.list();

    }
    /**
     * Matches on Name, not id, so a term can be found even when it was stored under a different
     * key.
     */
    public static boolean isExist(final String name) {
        SearchHistoryDao searchHistoryDao = AppService.getDbHelper().getDaoSession().getSearchHistoryDao();

        QueryBuilder<SearchHistory> queryBuilder = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.Name.eq(name));
        Long size = queryBuilder.buildCount().count();
        return size > 0;
    }

}
