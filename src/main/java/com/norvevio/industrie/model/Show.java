/*
 * Realm-stored timed item with French and English title, description and room, built from JSON by
 * the nested ShowCreator. createFromJson joins the day in date with time_begin and time_end,
 * parses each result as "yyyy-MM-dd HH:mm:ss" in the device time zone, and stores epoch seconds in
 * date_debut_lng and date_fin_lng; getTimeStart and getTimeEnd turn these back into hour strings.
 * The saved encoded flag makes the ISO-8859-1 re-decoding of titre_fr run once, either at parse
 * time or later inside a Realm transaction in getTitle.
 */
package com.norvevio.industrie.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.norvevio.android.wazapplib.model.Creator;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.tools.Statics;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Show extends RealmObject {
    private static Gson gson = new Gson();

    @PrimaryKey
    private String id;

    @SerializedName("time_begin")
	private String date_debut;

    @SerializedName("time_end")
	private String date_fin;

	/**
	 * Epoch seconds, not milliseconds; both are set only by createFromJson or the setters and must
	 * be non-null before the time getters run.
	 */
	private Long date_debut_lng;
	private Long date_fin_lng;

    @SerializedName("title_fr")
	private String titre_fr;

    @SerializedName("title_en")
	private String titre_en;

    @SerializedName("content_fr")
	private String desc_fr;

    @SerializedName("content_en")
	private String desc_en;

	private String salle_fr;
	private String salle_en;

	private String date;

	private boolean favorite;

	/**
	 * True once titre_fr has been re-decoded; it is listed among the saveable attributes so the
	 * re-decoding is not repeated on a stored copy.
	 */
	private boolean encoded;

	public Show(){
		encoded = false;
	}

	/**
	 * Seconds are multiplied by 1000 for Calendar. The hour and minute come out in the device
	 * default time zone, because the French locale only sets calendar conventions. A null
	 * date_debut_lng throws on unboxing.
	 */
	public String getTimeStart(){
		Calendar calendar = Calendar.getInstance(Locale.FRANCE);
		calendar.setTimeInMillis(date_debut_lng * 1000);
		return String.format(Locale.FRANCE, Statics.HOUR_PATTERN, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}

	public String getTimeEnd(){
		Calendar calendar = Calendar.getInstance(Locale.FRANCE);
		calendar.setTimeInMillis(date_fin_lng * 1000);
		return String.format(Locale.FRANCE, Statics.HOUR_PATTERN, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}

	/**
	 * Runs the same ISO-8859-1 step as createFromJson for objects not yet marked encoded. The
	 * bytes are rebuilt with the platform default charset. The write is wrapped in a Realm
	 * transaction because a stored object's fields can only change inside one.
	 */
	public String getTitle(){
		final String title;

		if (!encoded) {
			BaseApplication.getDefaultRealm().beginTransaction();
			try {
				// With a null titre_fr, encoded stays false, so every later call opens and commits
				// another empty transaction.
				if (titre_fr != null) {
					byte[] bytes = titre_fr.getBytes("ISO-8859-1");
					titre_fr = new String(bytes);
					encoded = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The commit runs even after a caught exception, so the transaction opened above is
			// always closed.
			BaseApplication.getDefaultRealm().commitTransaction();
		}

		// When the locale choice gives null or an empty string, the room name salle_fr is shown
		// instead of a title.
		title = Tools.getStringForLocale(titre_en,titre_fr);
		if (title == null || title.isEmpty())
			return salle_fr;
		else return title;

	}

	/**
	 * Falls back to salle_fr when the locale choice gives null or an empty string.
	 */
	public String getSalle() {
		String string = Tools.getStringForLocale(salle_en,salle_fr);
		if (string == null || string.isEmpty())
			return salle_fr;
		else return string;
	}

	public String getDesc(){
		final String desc = Tools.getStringForLocale(desc_en,desc_fr);
		if (desc == null || desc.isEmpty())
			return desc_fr;
		else return desc;
	}

	public String getDate_debut() {
		return date_debut;
	}

	public void setDate_debut(String date_debut) {
		this.date_debut = date_debut;
	}

	public String getDate_fin() {
		return date_fin;
	}

	public void setDate_fin(String date_fin) {
		this.date_fin = date_fin;
	}

	public Long getDate_debut_lng() {
		return date_debut_lng;
	}

	public void setDate_debut_lng(long date_debut_lng) {
		this.date_debut_lng = date_debut_lng;
	}

	public Long getDate_fin_lng() {
		return date_fin_lng;
	}

	public void setDate_fin_lng(long date_fin_lng) {
		this.date_fin_lng = date_fin_lng;
	}

	public String getTitre_fr() {
		return titre_fr;
	}

	public void setTitre_fr(String titre_fr) {
		this.titre_fr = titre_fr;
	}

	public String getTitre_en() {
		return titre_en;
	}

	public void setTitre_en(String titre_en) {
		this.titre_en = titre_en;
	}

	public String getDesc_fr() {
		return desc_fr;
	}

	public void setDesc_fr(String desc) {
		this.desc_fr = desc;
	}

	public String getDesc_en() {
		return desc_en;
	}

	public void setDesc_en(String desc) {
		this.desc_en = desc;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSalle_fr() {
		return salle_fr;
	}

	public void setSalle_fr(String salle) {
		this.salle_fr = salle;
	}

	public String getSalle_en() {
		return salle_en;
	}

	public void setSalle_en(String salle_en) {
		this.salle_en = salle_en;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean getFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public static class ShowCreator extends Creator<Show> {

		/**
		 * Covers the times, both titles, favorite and encoded; id, descriptions, rooms and date
		 * are not in this list.
		 */
		private static final String[] saveableAttributes = {"date_debut", "date_fin", "date_debut_lng", "date_fin_lng", "titre_fr", "titre_en", "favorite", "encoded"};

		@Override
		public Show createFromJson(JsonElement el) {
			// gson starts non-null, so this only rebuilds it if something has cleared the static
			// field.
			if (gson == null)
				gson = new Gson();
			Show instance = gson.fromJson(el, Show.class);
			// An empty time_begin or time_end drops the record by returning null. A null one, or
			// a null date, passes this check: the concat below throws, and the record is dropped
			// too, as is one whose day or times don't parse.
			if(!"".equals(instance.date_debut) && !"".equals(instance.date_fin)) {
				try {
					if (instance.titre_fr != null) {
						byte[] bytes = instance.titre_fr.getBytes("ISO-8859-1");
						instance.titre_fr = new String(bytes);
						instance.encoded = true;
					}
					// date holds the day and time_begin the time of day, so a time_begin of
					// "09:30:00" becomes "<day> 09:30:00" and matches the pattern below.
					String dateDebutString = instance.date.concat(" ").concat(instance.date_debut);
					String dateFinString = instance.date.concat(" ").concat(instance.date_fin);
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE);
					Date dateDebut = dateFormat.parse(dateDebutString);
					Date dateFin = dateFormat.parse(dateFinString);
					// Dividing by 1000 stores whole seconds; getTimeStart and getTimeEnd multiply
					// by 1000 again.
					instance.date_debut_lng = dateDebut.getTime() / 1000;
					instance.date_fin_lng = dateFin.getTime() / 1000;
				} catch (Exception e){
					e.printStackTrace();
					instance = null;
				}
			} else {
				instance = null;
			}
			return instance;
		}

		@Override
		public JsonArray getJsonArrayInTree(JsonElement root) {
			// Gives the array under "data", or null when the root object has no "data" key or a null one.
			return root.getAsJsonObject().has("data") ? (!root.getAsJsonObject().get("data").isJsonNull() ? root.getAsJsonObject().getAsJsonArray("data") : null) : null;
		}

		@Override
		public Class<Show> getObjClass() {
			return Show.class;
		}

		/**
		 * The same "data" key that getJsonArrayInTree reads the array from.
		 */
		@Override
		public String getJsonPathForArray() {
			return "data";
		}

		@Override
		public String getPrimaryKeyName() {
			return "id";
		}

		@Override
		public String getPrimaryKeyValue(Show object) {
			return object.getId();
		}

		@Override
		public String[] getSaveableAttributes() {
			return saveableAttributes;
		}
	}
}
