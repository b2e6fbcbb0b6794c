/*
 * Builds fresh photo-slot lists for the circle publish screens and keeps two one-time flags in
 * private SharedPreferences. All three slot getters share one builder that turns fixed type/name
 * pairs into CircleLocalBean objects with an empty photo path. Each call therefore returns a new
 * list that the caller may fill in. Each flag reads false until its setter has run once, and
 * nothing here clears it.
 */
package cool.dingstock.lib_base.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import cool.dingstock.lib_base.entity.bean.circle.CircleLocalBean;

/**
 * The circle publish screens' local settings: the photo slots a deal, a plain post and an
 * identify request ask for (each a CircleLocalBean with its type and name), and the one-time tips
 * already shown (kept in SharedPreferences "circle_config").
 */
public final class AppConfigManager {

    private static final String PREFS = "circle_config";
    private static final String KEY_IDENTIFY_TIPS = "identifyTipsShown";
    private static final String KEY_DEAL_RULES = "dealRulesShown";

    /**
     * Created lazily with double-checked locking; volatile makes the fully built object visible to
     * other threads.
     */
    private static volatile AppConfigManager instance;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The preferences are looked up from AppContextHolder's application on each call rather than
     * cached.
     */
    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each row is {type, name}, and slot[0] and slot[1] are read without a length check, so every
     * row needs two entries. The path starts as "" rather than null.
     */
    private static List<CircleLocalBean> slots(String[][] typesAndNames) {
        List<CircleLocalBean> out = new ArrayList<>();
        for (String[] slot : typesAndNames) {
            CircleLocalBean bean = new CircleLocalBean();
            bean.setType(slot[0]);
            bean.setName(slot[1]);
            bean.setPhotoFilePath("");
            out.add(bean);
        }
        return out;
    }

    /** The photos a deal asks for. */
    public List<CircleLocalBean> getLocalPhotos() {
        return getDealLocalBeans();
    }

    public List<CircleLocalBean> getDealLocalBeans() {
        return slots(new String[][]{{"FRONT", "正面"}, {"SIDE", "侧面"}, {"LABEL", "鞋标"}});
    }

    public List<CircleLocalBean> getCircleLocalBeans() {
        return slots(new String[][]{{"PHOTO", "照片"}});
    }

    public List<CircleLocalBean> getIdentifyLocalBeans() {
        // Five slots in this order: the three deal slots, then two more.
        return slots(new String[][]{{"FRONT", "正面"}, {"SIDE", "侧面"}, {"LABEL", "鞋标"}, {"INSOLE", "鞋垫"}, {"STITCH", "走线"}});
    }

    public boolean isIdentifyTipsShown() {
        return prefs().getBoolean(KEY_IDENTIFY_TIPS, false);
    }

    public void setIdentifyTipsShown() {
        // apply() writes to disk asynchronously, but a read right after it through the same
        // preferences already returns true.
        prefs().edit().putBoolean(KEY_IDENTIFY_TIPS, true).apply();
    }

    public boolean isDealRulesShown() {
        return prefs().getBoolean(KEY_DEAL_RULES, false);
    }

    public void markDealRulesShown() {
        prefs().edit().putBoolean(KEY_DEAL_RULES, true).apply();
    }
}
