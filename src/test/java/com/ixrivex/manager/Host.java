package com.ixrivex.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/**
 * The host's part of running the app under Robolectric, for the start command and the tests: it starts the
 * activities that the app starts (for result where asked), hands setResult back to the caller when one
 * finishes, runs the main looper and the app's background tasks, and reads and taps the screen. An intent
 * that no activity of the app takes (a web page, the store) leaves the app until {@link #back()}.
 */
public class Host {
	static final int PORT = 8765;

	final GameServer server = GameServer.start(PORT);
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final List<Integer> requestCodes = new ArrayList<>();
	final java.util.Set<Thread> baseline = Thread.getAllStackTraces().keySet();
	/** What the phone shows outside the app (the app is in the background), or null. */
	Intent outside;
	int toastsShown;

	public Host() {
		// AsyncTask work runs where it is started, so every request has finished when the looper is idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A device has an id; the screens read it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
	}

	/** Launches the manifest's launcher activity through its MAIN/LAUNCHER intent. */
	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		return start(main);
	}

	/** Starts one activity as the app would, then lets the app run. */
	public Activity start(Intent intent) {
		push(intent, -1);
		settle();
		return top();
	}

	@SuppressWarnings("unchecked")
	void push(Intent intent, int requestCode) {
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = 0; i < stack.size(); i++) {
				if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
					while (stack.size() > i) {
						stack.remove(stack.size() - 1).pause().stop().destroy();
						requestCodes.remove(requestCodes.size() - 1);
					}
					break;
				}
			}
		}
		if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			stack.add(Robolectric.buildActivity(c, intent));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		requestCodes.add(requestCode);
		stack.get(stack.size() - 1).setup();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper until no activity starts or finishes any more. */
	public void settle() {
		for (int round = 0; round < 500 && !stack.isEmpty(); round++) {
			awaitAppThreads();
			shadowOf(Looper.getMainLooper()).idle();
			Activity top = top();
			ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
			if (next != null) {
				if (next.intent.getComponent() != null) push(next.intent, next.requestCode);
				else if (outside == null) {
					outside = next.intent;
					stack.get(stack.size() - 1).pause().stop();
				}
				continue;
			}
			int i = indexOfFinished();
			if (i < 0) return;
			finish(i);
		}
	}

	/** Waits (two seconds at most) for the short threads the app starts itself to post their work. */
	void awaitAppThreads() {
		for (int i = 0; i < 200; i++) {
			boolean running = false;
			for (Thread t : Thread.getAllStackTraces().keySet())
				running |= t.isAlive() && !baseline.contains(t) && t.getName().matches("Thread-\\d+");
			if (!running) return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	int indexOfFinished() {
		for (int i = stack.size() - 1; i >= 0; i--)
			if (stack.get(i).get().isFinishing()) return i;
		return -1;
	}

	void finish(int i) {
		ActivityController<? extends Activity> done = stack.remove(i);
		int requestCode = requestCodes.remove(i);
		ShadowActivity shadow = shadowOf(done.get());
		boolean wasTop = i == stack.size();
		if (wasTop) done.pause();
		done.stop().destroy();
		if (wasTop && !stack.isEmpty()) {
			ActivityController<? extends Activity> caller = stack.get(stack.size() - 1);
			if (requestCode >= 0)
				shadowOf(caller.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
			caller.restart().resume();
		}
	}

	/** Lets time pass on the looper clock (countdowns, postDelayed), then settles. */
	public void idleFor(long millis) {
		for (long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			settle();
		}
	}

	/** Lets real time and looper time pass until the condition holds (work the app hands to its own threads). */
	public void until(java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			idleFor(100);
		}
	}

	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == top()) return shown.get(i);
		return null;
	}

	static Context activityOf(Context c) {
		while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
		return c;
	}

	/** The view with that id name: in the dialog on top if it has one, else on the current screen. */
	public View view(String idName) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.ixrivex.manager");
		Dialog d = dialog();
		View v = d == null ? null : d.findViewById(id);
		if (v == null) v = top().findViewById(id);
		if (v == null) throw new IllegalArgumentException("no view " + idName);
		return v;
	}

	public String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	public void tap(String idName) {
		view(idName).performClick();
		settle();
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		settle();
	}

	public void back() {
		Dialog d = dialog();
		if (outside != null) {
			outside = null;
			stack.get(stack.size() - 1).restart().resume();
		} else if (d != null) d.onBackPressed();
		else top().onBackPressed();
		settle();
	}

	public String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) return null;
		if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
		StringBuilder sb = new StringBuilder();
		texts(t.getView(), sb, false);
		return sb.toString().trim();
	}

	/** The current activity, the dialog on top, the last toast, and the visible views' id names and texts. */
	public String screen() {
		boolean newToast = ShadowToast.shownToastCount() > toastsShown;
		toastsShown = ShadowToast.shownToastCount();
		String toastLine = "toast: " + (newToast ? toast() : null) + "\n";
		if (outside != null) return "activity: (outside the app) " + outside.getDataString() + "\n" + toastLine;
		StringBuilder sb = new StringBuilder("activity: " + top().getClass().getSimpleName() + "\n");
		Dialog d = dialog();
		if (d != null) {
			sb.append("dialog:\n");
			texts(d.getWindow().getDecorView(), sb, true);
		}
		sb.append(toastLine).append("screen:\n");
		texts(top().getWindow().getDecorView(), sb, true);
		return sb.toString();
	}

	void texts(View v, StringBuilder sb, boolean withIds) {
		if (v == null || v.getVisibility() != View.VISIBLE) return;
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f && withIds) {
			sb.append("  ").append(v.getResources().getResourceEntryName(v.getId()));
			sb.append(text.isEmpty() ? "" : ": " + text.replace('\n', ' ')).append('\n');
		} else if (!text.isEmpty()) {
			sb.append("  ").append(withIds ? "- " : "").append(text.replace('\n', ' ')).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb, withIds);
	}

	/** The shown views with that id name or that text: in the dialog on top first, then on the screen. */
	public List<View> shown(String name) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.ixrivex.manager");
		List<View> found = new ArrayList<>();
		Dialog d = dialog();
		if (d != null) collect(d.getWindow().getDecorView(), id, name, found);
		collect(top().getWindow().getDecorView(), id, name, found);
		return found;
	}

	void collect(View v, int id, String name, List<View> found) {
		if (v.getVisibility() != View.VISIBLE) return;
		if ((id != 0 && v.getId() == id) || (v instanceof TextView && ((TextView) v).getText().toString().replace('\n', ' ').trim().equals(name)))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, name, found);
	}

	/** The n-th (from 1) shown view with that id name or text, or an error naming it. */
	View shown(String name, int n) {
		List<View> found = outside == null ? shown(name) : new ArrayList<>();
		if (found.size() < n) throw new IllegalArgumentException("no shown view " + name + (n > 1 ? " " + n : ""));
		return found.get(n - 1);
	}

	/**
	 * A finger's tap, times taps at once, on the n-th shown view with that id name or text: it lands on the view
	 * or the first of its parents that takes clicks or touches (a touch down and up), or on the row of a list
	 * or grid (the list's item click). A disabled view takes nothing.
	 */
	public void finger(String name, int n, int times) {
		View v = shown(name, n);
		for (int k = 0; k < times && v.isEnabled(); k++) touch(v);
		settle();
	}

	static void touch(View v) {
		for (View t = v; ; t = (View) t.getParent()) {
			Object info = ReflectionHelpers.getField(t, "mListenerInfo");
			if (t.isClickable() || (info != null && ReflectionHelpers.getField(info, "mOnTouchListener") != null)) {
				long now = SystemClock.uptimeMillis();
				t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, t.getWidth() / 2f, t.getHeight() / 2f, 0));
				t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, t.getWidth() / 2f, t.getHeight() / 2f, 0));
				return;
			}
			if (t.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) t.getParent();
				int position = list.getPositionForView(t);
				list.performItemClick(t, position, list.getItemIdAtPosition(position));
				return;
			}
			if (!(t.getParent() instanceof View)) return;
		}
	}

	/** Types into the first shown view with that id name. */
	public void typeShown(String idName, String text) {
		((TextView) shown(idName, 1)).setText(text);
		settle();
	}

	/** Brings a row of the first shown list or grid with that id name into view. */
	public void scroll(String idName, int row) {
		((AdapterView<?>) shown(idName, 1)).setSelection(row);
		settle();
	}

	/** The phone now has that app. */
	public void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Draws the current screen (and the dialog on top) into a PNG file. */
	public void shot(String file) throws Exception {
		View decor = top().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		decor.draw(c);
		Dialog d = dialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
			dv.draw(c);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
