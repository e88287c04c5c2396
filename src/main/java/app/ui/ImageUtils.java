/*
 * Helpers for images and spinners. loadImage shows a URL in an ImageView through Glide, with a
 * spinning progress placeholder and a center crop. The spinner helpers install an adapter, set the
 * first selection and copy later selections into an ObservableField.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solvetix.bingwalls.R;

import ui.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ImageUtils {

	public static final void loadImage(ImageView ivImage, String url) {
		try {
			if (url != null) {
				// Every case-sensitive "1920x1080" in the URL becomes "1080x1920", so
				// ".../img_1920x1080.jpg" turns into ".../img_1080x1920.jpg".
				url = StringsKt.replace(url, "1920x1080", "1080x1920", false);
			}
			CircularProgressDrawable progressDrawable = new CircularProgressDrawable(ivImage.getContext());
			float strokeWidth = (float) 5;
			progressDrawable.setStrokeWidth(strokeWidth);
			progressDrawable.setCenterRadius(50.0F);
			// Started before use, so the placeholder spins while Glide loads.
			progressDrawable.start();
			RequestManager requestManager = Glide.with(ivImage.getContext());
			Objects.requireNonNull(requestManager);
			((RequestBuilder) ((RequestBuilder) requestManager.load(url).placeholder(progressDrawable)).centerCrop()).into(ivImage);
		} catch (Exception e) {
			// Failures are reported to Crashlytics and not rethrown.
			FirebaseCrashlytics.getInstance().recordException(e);
			e.getMessage();
		}
	}

	public static final void setupSpinnerListener(Spinner spinner, ObservableField<Integer> selection) {
		try {
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Stores the spinner's own selected position; onNothingSelected leaves the
					// field unchanged.
					selection.set(spinner.getSelectedItemPosition());
				}

				@Override
				public final void onNothingSelected(AdapterView<?> parent) {}
			});
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
			Toast.makeText(spinner.getContext(), spinner.getContext().getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
		}
	}

	public static final void setupSpinner(Spinner spinner, ArrayList<String> spinnerList, String selectTxt, int position) {
		spinner.setAdapter(new SpinnerAdapter(spinner.getContext(), spinnerList, selectTxt));
		// Set after the adapter so that the position indexes the new list.
		spinner.setSelection(position);
	}
}
