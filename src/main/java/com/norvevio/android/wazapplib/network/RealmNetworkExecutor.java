/*
 * Runs Retrofit calls that return JSON and stores the parsed objects in Realm before reporting
 * back. Each execute method clones the call and enqueues it. On a successful response that
 * preprocessResponse accepts, a Creator finds the JSON, builds the objects and writes them, and
 * success callbacks are posted to the main looper through MainLooperRunner. Failed responses and
 * transport errors go to onError after a no-internet broadcast, which needs setBaseContext to have
 * been called. The list variants can delete stored rows of the same class that the response no
 * longer contains.
 */
package com.norvevio.android.wazapplib.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.libTools.LibTools;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealmNetworkExecutor {
    /**
     * Shared by all calls and used only for the connectivity check and broadcast; while it is
     * null, no broadcast is sent.
     */
    private static Context context;
    public static final String BROADCAST_NO_INTERNET="com.norvevio.android.wazapplib.network.no_internet";

    public static void setBaseContext(Context ctx) {
        RealmNetworkExecutor.context = ctx;
    }

    private static void sendBroadcastNoInternet() {
        if(context == null) {
            return;
        }
        // The broadcast goes out only when LibTools reports no network, so a server error over a
        // working connection sends none.
        if(!LibTools.isNetworkAvailable(context)) {
            Intent broadcast = new Intent();
            broadcast.setAction(BROADCAST_NO_INTERNET);
            context.sendBroadcast(broadcast);
        }
    }


    /**
     * callback must not be null: preprocessResponse and onError are called on it without a check,
     * unlike onSuccess.
     */
    public synchronized static <T extends RealmObject> void execute(Call<JsonElement> call, final RealmNetworkCallback<T> callback, final Creator<T> creator, final Realm realm) {
        // A Retrofit Call can be enqueued only once, so the clone lets the caller reuse the same
        // Call for later requests.
        call = call.clone();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                if(response.isSuccessful() && callback.preprocessResponse(response.body())) {
                    JsonElement element = creator.getJsonElementInTree(response.body());
                    T instance = creator.createFromJson(element);
                    // This write is synchronous and happens on whatever thread delivers
                    // onResponse, so realm must be usable from that thread.
                    realm.beginTransaction();
                    // The object returned by the creator, not the parsed one, is what onSuccess
                    // receives.
                    instance = creator.executeRealmTransaction(realm, instance);
                    realm.commitTransaction();
                    final T finalInstance = instance;
                    new MainLooperRunner() {
                        @Override
                        protected void onRun() {
                            if(callback != null) {
                                callback.onSuccess(finalInstance);
                            }
                        }
                    }.execute();
                } else {
                    // This error path runs onError directly on the response thread, while
                    // onFailure posts it to the main looper.
                    sendBroadcastNoInternet();
                    callback.onError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                new MainLooperRunner() {
                    @Override
                    protected void onRun() {
                        sendBroadcastNoInternet();
                        if(callback != null) {
                            callback.onError(null);
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Defaults to deleting stored objects that the response does not list.
     */
    public synchronized static <T extends RealmObject> void executeList(Call<JsonElement> call, final RealmNetworkCallback<List<T>> callback, final Creator<T> creator, final Realm realm) {
        executeList(call, callback, creator, realm, true);
    }

    /**
     * Locking the class covers only cloning and enqueueing; responses are handled later, outside
     * the lock.
     */
    public synchronized static <T extends RealmObject> void executeList(Call<JsonElement> call, final RealmNetworkCallback<List<T>> callback, final Creator<T> creator, final Realm realm, final boolean deleteIfNotInList) {
        call = call.clone();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response.isSuccessful() && callback.preprocessResponse(response.body())) {
                    final JsonArray arr = creator.getJsonArrayInTree(response.body());
                    // Because this is a HashSet, duplicates by equals/hashCode collapse, and the
                    // JSON array's order is not kept in the list passed to onSuccess.
                    final HashSet<T> list = new HashSet<>();
                    Realm.Transaction transaction = new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if(arr != null) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JsonElement el = arr.get(i);
                                    T instance = creator.createFromJson(el);
                                    if (instance != null) {
                                        instance = creator.executeRealmTransaction(realm, instance);
                                        list.add(instance);
                                    }
                                }
                            }
                            Log.d("RealmNetworkExecutor", "End of writes");
                            // Stored objects of getObjClass that are not in list are deleted, and
                            // the removal relies on T's equals and hashCode. Example: with {A, B,
                            // C} stored, a response of [A, C] deletes B, and an empty or missing
                            // array deletes all three.
                            if (deleteIfNotInList) {
                                RealmResults<T> stored = realm.where(creator.getObjClass()).findAll();

                                HashSet<T> set = new HashSet<>(stored);
                                set.removeAll(list);
                                for (T aSet : set) {
                                    aSet.deleteFromRealm();
                                }
                            }
                            Log.d("RealmNetworkExecutor", "End of transaction");
                        }
                    };
                    // executeTransactionAsync runs the block on a background thread with its own
                    // Realm instance and calls onSuccess after commit; that callback is posted
                    // again to the main looper before callback.onSuccess.
                    realm.executeTransactionAsync(transaction, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            new MainLooperRunner() {
                                @Override
                                protected void onRun() {
                                    if(callback != null) {
                                        callback.onSuccess(new ArrayList<>(list));
                                    }
                                }
                            }.execute();

                        }
                    });
                } else {
                    sendBroadcastNoInternet();
                    callback.onError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                new MainLooperRunner() {
                    @Override
                    protected void onRun() {
                        sendBroadcastNoInternet();
                        if(callback != null) {
                            callback.onError(null);
                        }
                    }
                }.execute();
            }
        });
    }

    /**
     * Writes every creator's array in one async transaction, in the order the creators are given,
     * and applies the delete-missing rule per creator class; onSuccess then receives null instead
     * of a list.
     */
    private static <T extends RealmObject> void saveListWithCreators(final Response<JsonElement> response, final boolean deleteIfNotInList,final Realm realm, final RealmNetworkCallback callback, final Creator<T>... creators) {

        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Creator<T> creator : creators) {
                    final JsonArray arr = creator.getJsonArrayInTree(response.body());
                    final HashSet<T> list = new HashSet<>();
                    if(arr != null) {
                        for (int i = 0; i < arr.size(); i++) {
                            JsonElement el = arr.get(i);
                            T instance = creator.createFromJson(el);
                            if (instance != null) {
                                instance = creator.executeRealmTransaction(realm, instance);
                                list.add(instance);
                            }
                        }
                    }
                    Log.d("RealmNetworkExecutor", "End of writes");
                    if (deleteIfNotInList) {
                        RealmResults<T> stored = realm.where(creator.getObjClass()).findAll();

                        HashSet<T> set = new HashSet<>(stored);
                        set.removeAll(list);
                        for (T aSet : set) {
                            aSet.deleteFromRealm();
                        }
                    }
                    Log.d("RealmNetworkExecutor", "End of transaction");
                }
            }
        };
        realm.executeTransactionAsync(transaction, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                new MainLooperRunner() {
                    @Override
                    protected void onRun() {
                        if(callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                }.execute();

            }
        });

    }

    /**
     * Always deletes missing objects for every creator's class.
     */
    public synchronized static void executeList(Call<JsonElement> call, final RealmNetworkCallback callback, final Realm realm, final Creator... creators) {
        call = call.clone();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                if(response.isSuccessful() && callback.preprocessResponse(response.body())) {
                    saveListWithCreators(response, true,realm, callback, creators);
                } else {
                    sendBroadcastNoInternet();
                    callback.onError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Here both calls run on the failure thread without being posted to the main
                // looper.
                sendBroadcastNoInternet();
                callback.onError(null);
            }
        });
    }


    /**
     * Each execute posts onRun to the main thread's queue with a new Handler, so it runs later
     * even when called from the main thread.
     */
    private static abstract class MainLooperRunner {
        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onRun();
                }
            });
        }

        protected abstract void onRun();
    }

    /**
     * The default hooks do nothing. If preprocessResponse returns false, a successful HTTP
     * response goes down the error path, including the no-internet check.
     */
    public static abstract class RealmNetworkCallback<T> {
        public void onSuccess(T instance){}

        public void onError(Response errorBody){}
        public boolean preprocessResponse(JsonElement element) { return true; }
    }
}
