/*
 * Keeps a live Realm query result for one model class and refreshes it from the network. The
 * constructor runs the query through processRealmQuery and attaches a change listener that calls
 * onRealmChanged. fetch sends the stored call through RealmNetworkExecutor.executeList, whose
 * writes update the same result, and the outcome reaches onNetworkSuccess or onNetworkError and
 * then the NetworkListener. Builder collects the arguments and can swap the change listener.
 */
package com.norvevio.android.wazapplib.network;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.model.Creator;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RealmNetworkList<T extends RealmObject> {
    protected RealmResults<T> result;

    /**
     * Held so that setRealmChangeListener can record the replacement; the default one forwards to
     * onRealmChanged.
     */
    private RealmChangeListener<RealmResults<T>> onChangeListener;

    private NetworkListener networkListener = new DefaultNetworkListener();

    private Realm realm;
    private Call<JsonElement> call;
    private RealmNetworkExecutor.RealmNetworkCallback<List<T>> networkCallback;
    private Creator<T> creator;


    public RealmNetworkList(Realm realm, Call<JsonElement> call, Class<T> resClass, Creator<T> creator) {
        this.creator = creator;
        this.realm = realm;
        this.call = call;
        // The query and change listener are bound to realm's thread, so the constructor must run
        // there, and Realm listeners need that thread to have a Looper.
        RealmQuery<T> query = realm.where(resClass);
        // Bridges executor callbacks to the overridable hooks; neither hook receives the fetched
        // list or the error response.
        this.networkCallback = new RealmNetworkExecutor.RealmNetworkCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> instance) {
                super.onSuccess(instance);
                onNetworkSuccess();
            }

            @Override
            public void onError(Response errorBody) {
                onNetworkError();
            }
        };
        result = processRealmQuery(query);
        onChangeListener = new RealmChangeListener<RealmResults<T>>() {
            @Override
            public void onChange(RealmResults<T> element) {
                // The field result is passed on, not the listener argument.
                onRealmChanged(result);
            }
        };
        result.addChangeListener(onChangeListener);
    }

    /**
     * Subclasses can override this to filter or sort; it runs inside the constructor, before any
     * subclass field initializers have run.
     */
    public RealmResults<T> processRealmQuery(RealmQuery<T> query) {
        return query.findAll();
    }

    /**
     * Removes every listener on result, the default one included, so onRealmChanged stops; passing
     * null leaves none.
     */
    public void setRealmChangeListener(RealmChangeListener<RealmResults<T>> l) {
        this.onChangeListener = l;
        result.removeChangeListeners();
        if(l != null) {
            result.addChangeListener(l);
        }
    }

    public RealmResults<T> getResult() {
        return result;
    }

    /**
     * Does nothing when call or creator is null, which Builder allows. The new thread only
     * enqueues the request; the response and the writes happen through the executor's callbacks.
     */
    public void fetch(final boolean deleteIfNotExists) {
        if(realm == null) {
            throw new NullPointerException();
        }
        if(call != null && this.networkCallback != null && this.creator != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RealmNetworkExecutor.executeList(call, networkCallback, creator, realm, deleteIfNotExists);
                }
            }).start();
        }
    }

    /**
     * Same as fetch(true): stored objects missing from the response are deleted.
     */
    public void fetch() {
        fetch(true);
    }

    protected void onRealmChanged(RealmResults<T> result) {
    }

    protected void onNetworkError() {
        networkListener.onError();
    }

    protected void onNetworkSuccess() {
        networkListener.onSuccess();
    }


    /**
     * Passing null restores a no-op listener, so the hooks never dereference null.
     */
    public void setNetworkListener(NetworkListener networkListener) {
        this.networkListener = networkListener;
        if (this.networkListener == null) {
            this.networkListener = new DefaultNetworkListener();
        }
    }

    public interface NetworkListener {
        void onSuccess();

        void onError();

    }

    public class DefaultNetworkListener implements NetworkListener {
        public void onSuccess() {
        }

        public void onError() {
        }

    }


    /**
     * Every setter is optional until build; call and creator can be left null, at the cost of
     * fetch doing nothing.
     */
    public static class Builder<T extends RealmObject> {
        private Realm realm;
        private Call<JsonElement> call;
        private Class<T> resClass;
        private Creator<T> creator;

        private RealmChangeListener<RealmResults<T>> realmChangeListener;


        public Builder<T> realm(Realm realm) {
            this.realm = realm;
            return this;
        }

        public Builder<T> call(Call<JsonElement> call) {
            this.call = call;
            return this;
        }

        public Builder<T> resClass(Class<T> resClass) {
            this.resClass = resClass;
            return this;
        }

        public Builder<T> creator(Creator<T> creator) {
            this.creator = creator;
            return this;
        }

        public Builder<T> realmChangeListener(RealmChangeListener<RealmResults<T>> realmChangeListener) {
            this.realmChangeListener = realmChangeListener;
            return this;
        }


        /**
         * A null realm or resClass fails in the constructor at realm.where. A listener set here
         * replaces the default one, so onRealmChanged is no longer called.
         */
        public RealmNetworkList<T> build() {
            RealmNetworkList<T> instance = new RealmNetworkList<T>(realm, call, resClass, creator);
            if(realmChangeListener != null) {
                instance.setRealmChangeListener(realmChangeListener);
            }
            return instance;
        }

    }
}
