/*
 * Fetches camera setting metadata over HTTP and keeps it in one shared instance for later lookups.
 * init runs a fixed chain of steps. It reads the command list into the allowed ids, then makes the
 * SD card state, free space and remaining count queries, whose results are ignored. Then it loads
 * the menu table, then the option table, and finally calls the stored callback. loadNames
 * separately fills a map from setting id to its current value. getResolutionName joins that map
 * with the menu tables to turn a stored value into display text, so lookups give null or "" until
 * both loads have run.
 */
package com.zaltabex.camera.novatek.data;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import camera.CameraCommands;

import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.utils.DebugLog;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MediaFile;
import model.OptionEntry;
import model.ResolutionEntry;
import model.ResolutionGroup;
import org.videolan.vlc.util.CameraAnswerParser;

/**
 * Single shared instance; every loader step writes its parsed results into the fields below, and
 * the lookup methods read them.
 */
public class SettingsRepository implements SettingsLoader {
    private static SettingsRepository instance;
    /**
     * Set by init and used by the later chained fetch steps; a second init call replaces it.
     */
    private CompletionCallback completionCallback;

    private SettingsRepository() {
    }

    /**
     * Created lazily on the first call and returned unchanged afterwards.
     */
    public static SettingsRepository getInstance() {
        if (instance == null) {
            synchronized (SettingsRepository.class) {
                if (instance == null) {
                    instance = new SettingsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Second-to-last step of init. Its menu groups fill resolutions, and only a successful parse
     * goes on to fetchOptionTable. A parse failure reports the error and ends the chain there.
     */
    private void fetchResolutionTable() {
        CameraUtils.sendGetRequest(CameraCommands.cmd3031StrUrl, new CameraUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                DebugLog.log(result);
                try {
                    ByteArrayInputStream bis = new ByteArrayInputStream(result.getBytes("utf-8"));
                    CameraAnswerParser parser = new CameraAnswerParser();
                    resolutions = parser.parseMenus(bis);
                    fetchOptionTable();
                } catch (Exception e) {
                    DebugLog.log(e.getMessage());
                    e.printStackTrace();
                    if (completionCallback != null)
                        completionCallback.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (completionCallback != null)

                    completionCallback.error(e.getMessage());
            }
        });
    }

    /**
     * Final step of init. A parse failure is only printed, leaving options at its previous value
     * (null on the first run), and onSuccess is still called.
     */
    private void fetchOptionTable() {
        CameraUtils.sendGetRequest(CameraCommands.cmd3030Url, new CameraUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                DebugLog.log(result);
                try {

                    CameraAnswerParser parser = new CameraAnswerParser();
                    ByteArrayInputStream bis = new ByteArrayInputStream(result.getBytes("utf-8"));
                    options = parser.parseOptions(bis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                completionCallback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                completionCallback.error(e.getMessage());
            }
        });
    }

    /**
     * Menu groups from the table request; each group's id is a setting id and its entries are the
     * selectable values.
     */
    private List<ResolutionGroup> resolutions = null;
    private List<OptionEntry> options = null;
    /**
     * Setting ids the camera reports as supported; null or empty means isAllowed accepts every id.
     */
    private List<Integer> allowedIds = null;
    /**
     * Maps a setting id to its current value as a string, for example 2002 -> "1", filled by
     * loadNames.
     */
    private SparseArray<String> resolutionNames = null;

    @Override
    public void loadResolutions(@NonNull final ListCallback callback) {
        CameraUtils.getFileList(new CameraUtils.FileListCallback() {
            @Override
            public void error(String e) {
                callback.error2(e);
            }

            @Override
            public void success(List<MediaFile> files) {
                callback.success(files);
            }
        });
    }

    @Override
    public void init(@NonNull final CompletionCallback callback) {
        completionCallback = callback;

        CameraUtils.sendGetRequest(CameraCommands.commandBaseUrl + "3002", new CameraUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                DebugLog.log(result);
                try {
                    ByteArrayInputStream bis = new ByteArrayInputStream(result.getBytes("utf-8"));
                    CameraAnswerParser parser = new CameraAnswerParser();
                    // If parsing fails, allowedIds keeps its old value and the chain still goes on
                    // to the SD card queries.
                    allowedIds = parser.parseCommands(bis);
                } catch (Exception e) {
                }
                // Every branch of these nested queries ends in fetchResolutionTable, so the menu
                // load happens whether the SD calls succeed or fail. When the state query fails,
                // the free space and remain queries are skipped.
                CameraUtils.getSdCardState(new CameraUtils.SdCardStateCallback() {
                    @Override
                    public void onSuccess(int s) {
                        CameraUtils.getSdCardFreeSpace(new CameraUtils.SdCardFreeCallback() {
                            @Override
                            public void onSuccess(int megaFreeSpace) {
                                CameraUtils.getSdCardRemain(new CameraUtils.SdCardRemainCallback() {
                                    @Override
                                    public void onSuccess(int photosMax) {
                                        fetchResolutionTable();

                                    }

                                    @Override
                                    public void error(String e) {
                                        fetchResolutionTable();
                                    }
                                });
                            }

                            @Override
                            public void error(String e) {
                                CameraUtils.getSdCardRemain(new CameraUtils.SdCardRemainCallback() {
                                    @Override
                                    public void onSuccess(int photosMax) {
                                        fetchResolutionTable();
                                    }

                                    @Override
                                    public void error(String e) {
                                        fetchResolutionTable();
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void error(String e) {
                        fetchResolutionTable();
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                // A failed command-list request still continues the chain through the SD state
                // query.
                CameraUtils.getSdCardState(new CameraUtils.SdCardStateCallback() {
                    @Override
                    public void onSuccess(int s) {
                        fetchResolutionTable();
                    }

                    @Override
                    public void error(String e) {
                        fetchResolutionTable();
                    }
                });
            }
        });
    }

    @Override
    public void loadNames(@NonNull final CompletionCallback callback) {
        CameraUtils.sendGetRequest(CameraCommands.cmd3014Url, new CameraUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                DebugLog.log(result);

                CameraAnswerParser parser = new CameraAnswerParser();
                parser.readCurrentValues(result);
                HashMap<String, String> temporaryMap = parser.currentValues;
                // Clearing instead of replacing keeps one map object and drops entries from an
                // earlier load.
                if (resolutionNames == null)
                    resolutionNames = new SparseArray<String>();
                else
                    resolutionNames.clear();
                for (Map.Entry<String, String> entry : temporaryMap.entrySet()) {
                    int k;
                    String v;
                    // Only numeric keys are kept: key "2002" is stored under 2002, while a key
                    // such as "abc" throws and is skipped.
                    try {
                        k = Integer.valueOf(entry.getKey());
                        v = entry.getValue();
                        resolutionNames.put(k, v);
                    } catch (Exception e) {
                    }
                }

                // Reports success even when no entry could be stored.
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                callback.error(e.getMessage());
            }
        });
    }

    /**
     * Example: with allowedIds [2002, 2003], isAllowed(2002) is true and isAllowed(1001) is false.
     * The int is boxed, so contains compares Integer values.
     */
    public boolean isAllowed(int id) {
        return allowedIds == null || allowedIds.size() == 0 || allowedIds.contains(id);
    }

    /**
     * Builds the choice table for the setting, parses its cached current value to an int and looks
     * that int up. With cached "1" and a table {1: "1080P"}, the result is "1080P". A null or
     * non-numeric cached value throws and gives "". A value missing from the table gives null,
     * since SparseArray.get returns null.
     */
    public String getResolutionName(int resolutionId) {
        SparseArray<String> sa = buildResolutionMap(resolutionId);
        if (sa != null) {
            try {
                return sa.get(Integer.valueOf(getCachedName(resolutionId)));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getCachedName(int resolutionId) {
        // Null both before loadNames has run and when the id has no stored value.
        return resolutionNames != null ? resolutionNames.get(resolutionId) : null;
    }

    /**
     * Setting 2002 uses the type 4 options only when options has loaded. Otherwise, and for every
     * other id, the first group whose id matches is used. A new map is built on each call, and the
     * result is null when no group matches.
     */
    public SparseArray<String> buildResolutionMap(int resolutionId) {
        // setting 2002 takes its choices from the option entries of type 4
        if (resolutionId == 2002 && options != null) {
            SparseArray<String> tmp = new SparseArray<>();
            for (OptionEntry choice : options) {
                if (choice.getType() == 4) {
                    tmp.put(choice.getId(), choice.getName());
                }
            }
            return tmp;
        } else if (resolutions != null) {
            for (ResolutionGroup g : resolutions) {
                if (g.getId() == resolutionId) {
                    SparseArray<String> tmp = new SparseArray<>();
                    for (ResolutionEntry re : g.getEntries()) {
                        tmp.put(re.getId(), re.getName());
                    }
                    return tmp;
                }
            }
        }

        return null;
    }

    /**
     * Has no effect until loadNames has created the map; afterwards it overwrites the stored
     * value, so getResolutionName then reflects the new selection.
     */
    public void cacheName(int resolutionId, String selectedId) {
        if (resolutionNames == null) return;
        resolutionNames.put(resolutionId, selectedId);
    }
}
