/*
 * Stand-in for the app's backend (part of the replacement server, see ReplacementServer):
 * the in-memory store. Every entity is a list of records (String keys, String / List / Map values),
 * seeded from /com/talsadex/server/seed.json; filtering, paging and the output of records by route
 * options live here.
 */
package com.talsadex.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

	/** 记录的归属用户字段 */
	public static final String OWNER = "OWNER";

	private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<String, List<Map<String, Object>>>();
	private long nextId = 1000;

	/** 种子按此日写成：号源、服务与可选日期（DATED）载入时平移到以今天为起点，使其总在今后几天 */
	static final String SEED_DAY = "2026-12-15";
	private static final String[] DATED = {"doctors", "numbersources", "products", "dates"};
	private static final Pattern DAY = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

	public Store() {
		load();
	}

	@SuppressWarnings("unchecked")
	private void load() {
		InputStream in = Store.class.getResourceAsStream("/com/talsadex/server/seed.json");
		if (in == null) {
			throw new IllegalStateException("seed.json not on the class path");
		}
		try {
			Map<String, Object> seed = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
					new TypeToken<LinkedHashMap<String, Object>>(){}.getType());
			for (Map.Entry<String, Object> e : seed.entrySet()) {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (Object o : (List<Object>) e.getValue()) {
					list.add(new LinkedHashMap<String, Object>((Map<String, Object>) o));
				}
				tables.put(e.getKey(), list);
			}
			in.close();
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			long days = Math.round((day.parse(day.format(new Date())).getTime() - day.parse(SEED_DAY).getTime()) / 86400000.0);
			for (String name : DATED) {
				for (Map<String, Object> rec : table(name)) {
					shift(rec, (int) days);
				}
			}
		} catch (Exception ex) {
			throw new IllegalStateException("seed.json unreadable: " + ex, ex);
		}
	}

	/** 把记录里每个 yyyy-MM-dd 推后 days 天；WEEK 随 DATE 重算 */
	@SuppressWarnings("unchecked")
	private static Object shift(Object o, int days) throws Exception {
		if (o instanceof Map) {
			Map<String, Object> rec = (Map<String, Object>) o;
			for (Map.Entry<String, Object> e : rec.entrySet()) {
				e.setValue(shift(e.getValue(), days));
			}
			if (rec.containsKey("WEEK") && rec.containsKey("DATE")) {
				rec.put("WEEK", new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(str(rec.get("DATE")))));
			}
		} else if (o instanceof List) {
			List<Object> list = (List<Object>) o;
			for (int i = 0; i < list.size(); i++) {
				list.set(i, shift(list.get(i), days));
			}
		} else if (o instanceof String) {
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			Matcher m = DAY.matcher((String) o);
			StringBuffer out = new StringBuffer();
			while (m.find()) {
				Calendar c = Calendar.getInstance();
				c.setTime(day.parse(m.group()));
				c.add(Calendar.DATE, days);
				m.appendReplacement(out, day.format(c.getTime()));
			}
			return m.appendTail(out).toString();
		}
		return o;
	}

	public synchronized List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> t = tables.get(name);
		if (t == null) {
			t = new ArrayList<Map<String, Object>>();
			tables.put(name, t);
		}
		return t;
	}

	public synchronized String newId() {
		return String.valueOf(nextId++);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	public static boolean empty(String s) {
		return s == null || s.length() == 0;
	}

	/** Splits "A,B,C" (empty option → no items). */
	public static String[] items(String opt) {
		return empty(opt) ? new String[0] : opt.split(",");
	}

	/**
	 * 按过滤规则筛选。规则以逗号分隔：KEY（请求键=记录键）、REQ=REC1|REC2（任一记录键相等）、
	 * ~REQ=REC（包含）、^REQ=REC（地区前缀）、!REQ=REC（不等于）、REQ>REC（记录值≥请求值）、REQ<REC（记录值≤请求值）。
	 * 请求值为空（或等于 all）时不过滤；记录缺少该键时视为通过。
	 */
	public static boolean matches(Map<String, Object> rec, String spec, Map<String, String> req, String all) {
		for (String f : items(spec)) {
			char mode = '=';
			if (f.startsWith("~") || f.startsWith("^") || f.startsWith("!")) {
				mode = f.charAt(0);
				f = f.substring(1);
			}
			String reqKey = f;
			String recKeys = f;
			int p = f.indexOf('=');
			if (p < 0) {
				p = f.indexOf('>');
				if (p < 0) {
					p = f.indexOf('<');
				}
				if (p > 0) {
					mode = f.charAt(p);
				}
			}
			if (p > 0) {
				reqKey = f.substring(0, p);
				recKeys = f.substring(p + 1);
			}
			String want = req.get(reqKey);
			if (empty(want) || want.equals(all)) {
				continue;
			}
			boolean any = false;
			boolean present = false;
			for (String k : recKeys.split("\\|")) {
				if (!rec.containsKey(k)) {
					continue;
				}
				present = true;
				String have = str(rec.get(k));
				if (mode == '~') {
					any = have.contains(want);
				} else if (mode == '^') {
					any = have.startsWith(areaPrefix(want));
				} else if (mode == '!') {
					any = !have.equals(want);
				} else if (mode == '>') {
					any = have.compareTo(want) >= 0;
				} else if (mode == '<') {
					any = have.substring(0, Math.min(have.length(), want.length())).compareTo(want) <= 0;
				} else {
					any = have.equals(want);
				}
				if (any) {
					break;
				}
			}
			if (present && !any) {
				return false;
			}
		}
		return true;
	}

	/** 地区编码 320100 → 3201（省市县逐级两位） */
	private static String areaPrefix(String code) {
		String s = code;
		while (s.length() > 2 && s.endsWith("00")) {
			s = s.substring(0, s.length() - 2);
		}
		return s;
	}

	public synchronized List<Map<String, Object>> find(String entity, String spec, Map<String, String> req,
			String all, String owner) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> rec : table(entity)) {
			if (owner != null && rec.containsKey(OWNER) && !owner.equals(rec.get(OWNER))) {
				continue;
			}
			if (matches(rec, spec, req, all)) {
				out.add(rec);
			}
		}
		return out;
	}

	public synchronized Map<String, Object> first(String entity, String key, String value) {
		if (empty(value)) {
			return null;
		}
		for (Map<String, Object> rec : table(entity)) {
			if (value.equals(str(rec.get(key)))) {
				return rec;
			}
		}
		return null;
	}

	public synchronized boolean remove(String entity, Map<String, Object> rec) {
		for (Iterator<Map<String, Object>> it = table(entity).iterator(); it.hasNext();) {
			if (it.next() == rec) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	/** sort=KEY 升序，-KEY 降序 */
	public static void sort(List<Map<String, Object>> list, String key) {
		if (empty(key)) {
			return;
		}
		final boolean desc = key.startsWith("-");
		final String k = desc ? key.substring(1) : key;
		Collections.sort(list, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				int c = str(a.get(k)).compareTo(str(b.get(k)));
				return desc ? -c : c;
			}
		});
	}

	/** 两点间距离（公里） */
	public static double distance(double lon1, double lat1, double lon2, double lat2) {
		double r = Math.PI / 180;
		double a = Math.sin((lat2 - lat1) * r / 2);
		double b = Math.sin((lon2 - lon1) * r / 2);
		double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b;
		return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	public static double num(Object o, double def) {
		try {
			return Double.parseDouble(str(o).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
