/*
 * Collects a user's religion, prayer and halal-food answers on one page of the profile pager and
 * sends them to the server. Three tappable text views pick the religion and swap backgrounds to
 * highlight the choice, while two seek bars turn their progress into Never, Sometimes or Always
 * labels. Every choice is also written to preferences, so setUserVisibleHint can restore it when
 * the page comes back into view. The fragment shares static state with CreateProfileActivity: from
 * selects edit mode, religion, prayer and halal_food seed the inputs, and vpProfile is the pager
 * it moves.
 */
package com.y.theone.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreDetailFragmentChild extends Fragment {

    /**
     * Holds "sunni", "shia" or "just_muslim" once a choice is made; the empty string means nothing
     * is chosen and blocks Continue. It is sent as the "religion" field.
     */
    private String selectedReligious="";
    /**
     * Filled from preferences in init and sent with every update request.
     */
    private String session_token="";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Dialog dialog;
    @BindView(R.id.tvSunni)
    TextView tvSunni;
    @BindView(R.id.tvShia)
    TextView tvShia;
    @BindView(R.id.tvMuslim)
    TextView tvMuslim;
    @BindView(R.id.seekBar2)
    SeekBar prayerSeekBar;
    @BindView(R.id.seekBar3)
    SeekBar halalFoodSeekBar;
    @BindView(R.id.tvPrayerValue)
    TextView tvPrayerValue;
    @BindView(R.id.tvHalalFoodValue)
    TextView tvHalalFoodValue;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    /**
     * Overlay shown together with the progress bar while the update request runs, and hidden in
     * both callbacks.
     */
    @BindView(R.id.clTransparent)
    ConstraintLayout clTranparent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached. The font scale is adjusted before
        // the layout is inflated.
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_details_child, container, false);
        // Binding has to happen before init and initTypeface, because both use the bound view
        // fields.
        ButterKnife.bind(this, view);

        init();
        initTypeface();

        return view;
    }

    /**
     * Runs in order: require a religion, then require connectivity, then send; either failed check
     * shows a toast and sends nothing. The prayer and halal answers are not checked here.
     */
    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        if (!selectedReligious.equals("")){
            if(Functions.internetConnectionAvailable(1000)){

                callUpdateApi();

            }else {
                Toast.makeText(getActivity(),"please check your network connection", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getActivity(),"please select religion first",Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.tvSkipQuestion)
    public void skipQuestion(){
        // Moves the shared pager one page back from the current page.
        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() - 1);
    }
    /**
     * Builds a form of four fields from the current selection and labels and posts it
     * asynchronously; the result decides whether the page closes, moves on, logs out or shows a
     * message.
     */
    private void callUpdateApi(){
        clTranparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

          API apiService = MyApp.retrofit.create(API.class);

        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("religion", selectedReligious);
        // The label text is lowercased, so "Sometimes" is sent as "sometimes", the same word init
        // compares against CreateProfileActivity.prayer in edit mode.
        stringHashMap.put("prayer", tvPrayerValue.getText().toString().toLowerCase());
        stringHashMap.put("halal_food", tvHalalFoodValue.getText().toString().toLowerCase());
        stringHashMap.put("session_token",session_token);

        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        apiService.updateUserData(stringHashMap).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                // Overlay and spinner are hidden first, then the callback stops if the fragment
                // has been detached, since the steps after that need an Activity.
                clTranparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                // Only 500 and 200 are handled; any other status code just leaves the spinner
                // hidden with no message.
                if (response.code() == 500){

                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                }else {

                    if (response.code() == 200) {

                        // Result 1 means success, 9 signs the user out, and any other result shows
                        // the server's message.
                        if (response.body().getResult() == 1) {

                            // finish when editing an existing profile, otherwise move to the next page
                            if (CreateProfileActivity.from.equals("MyProfileActivity")) {
                                Objects.requireNonNull(getActivity()).finish();
                            } else {
                                CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() + 1);
                            }
                        } else if (Objects.requireNonNull(response.body()).getResult() == 9) {

                            // The login flag is cleared before LoginActivity starts. CLEAR_TASK
                            // with NEW_TASK removes the current task's activities, so Back cannot
                            // return to the profile screens.
                            Functions.setBooleanPrefData("isLogin",false,Objects.requireNonNull(getActivity()));
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else {

                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the toast.
                            Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTranparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                // The same "" concatenation shows "null" when the throwable has no localized
                // message.
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initTypeface() {
        // The heading view gets the bold face; every other bound text view gets the regular one.
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView4.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvPrayerValue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView5.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvHalalFoodValue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSunni.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvShia.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvMuslim.setTypeface(Functions.getFontStyleCalibri(getContext()));

    }

    private void init() {


        // In edit mode the saved religion is preselected, so Continue works without a new tap.
        if(CreateProfileActivity.from.equals("MyProfileActivity")){

            if (CreateProfileActivity.religion.equals("sunni")) {
                selectedReligious = "sunni";
                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));

            }else if (CreateProfileActivity.religion.equals("shia")) {
                selectedReligious = "shia";
                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_selected_bg));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));

            }else{
                // Any saved value other than "sunni" or "shia", the empty string included, selects
                // just_muslim.
                selectedReligious = "just_muslim";
                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));

            }

        }

        // Read here, once per view creation, and kept for the later update request.
        session_token = Functions.getPrefData("session_token",getContext());

        // Both listeners are registered before the edit-mode setProgress calls below, so a
        // progress change made there also sets the label and stores the preference. Only three
        // bands change the label: 0–10 gives Never, 45–50 gives Sometimes and 90 or more gives
        // Always. For example 48 shows "Sometimes" and stores "48", while 30 or 70 leave both the
        // label and the preference as they were.
        prayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("checkProgress", "onProgressChanged:prayer "+progress);
                if(progress<=10) {
                    tvPrayerValue.setText("Never");
                    Functions.setPrefData("selectedPrayer",String.valueOf(progress),Objects.requireNonNull(getActivity()));
                }
                else if(progress>=45 && progress<=50) {
                    tvPrayerValue.setText("Sometimes");
                    Functions.setPrefData("selectedPrayer",String.valueOf(progress),Objects.requireNonNull(getActivity()));
                }
                else if(progress>=90) {
                    tvPrayerValue.setText("Always");
                    Functions.setPrefData("selectedPrayer",String.valueOf(progress),Objects.requireNonNull(getActivity()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same banding as the prayer bar, stored under "selectedHalal".
        halalFoodSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if(progress<=10) {
                    tvHalalFoodValue.setText("Never");
                    Functions.setPrefData("selectedHalal",String.valueOf(progress),Objects.requireNonNull(getActivity()));

                }
                else if(progress>=45 && progress<=50) {
                    tvHalalFoodValue.setText("Sometimes");
                    Functions.setPrefData("selectedHalal",String.valueOf(progress),Objects.requireNonNull(getActivity()));

                }
                else if(progress>=90) {
                    tvHalalFoodValue.setText("Always");
                    Functions.setPrefData("selectedHalal",String.valueOf(progress),Objects.requireNonNull(getActivity()));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Saved words map to fixed positions: "never" goes to 0, "sometimes" to 48, which sits
        // inside the 45–50 band, and any other value to 100, which lands in the Always band.
        if(CreateProfileActivity.from.equals("MyProfileActivity")) {

            if (CreateProfileActivity.prayer.equals("never")) {
                prayerSeekBar.setProgress(0);

            } else if (CreateProfileActivity.prayer.equals("sometimes")) {
                prayerSeekBar.setProgress(48);
            } else {
                prayerSeekBar.setProgress(100);
            }

            if (CreateProfileActivity.halal_food.equals("never")) {
                halalFoodSeekBar.setProgress(0);
            } else if (CreateProfileActivity.halal_food.equals("sometimes")) {
                halalFoodSeekBar.setProgress(48);
            } else {
                halalFoodSeekBar.setProgress(100);
            }

            // Edit mode relabels the button and hides skip, because a successful update finishes
            // the activity instead of moving to another page.
            tvContinue.setText("UPDATE");
            tvSkipQuestion.setVisibility(View.GONE);
        }else {
            tvSkipQuestion.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves all three religion views. It sets the value, saves it and gives only the
     * tapped view the selected background.
     */
    @OnClick({R.id.tvSunni, R.id.tvShia, R.id.tvMuslim})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSunni:
                selectedReligious = "sunni";
                // Saved so setUserVisibleHint can restore the choice when this page becomes
                // visible again.
                Functions.setPrefData("selectedReligion",selectedReligious,Objects.requireNonNull(getActivity()));

                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvShia:
                selectedReligious = "shia";
                Functions.setPrefData("selectedReligion",selectedReligious,Objects.requireNonNull(getActivity()));

                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_selected_bg));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvMuslim:
                selectedReligious = "just_muslim";
                Functions.setPrefData("selectedReligion",selectedReligious,Objects.requireNonNull(getActivity()));

                tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
        }

    }

    /**
     * Replays the choices saved in preferences onto the views whenever the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The isResumed check keeps this from running before the views are bound, since a pager
        // can call this before onCreateView.
        if (isVisibleToUser && isResumed()){


            String religion = Functions.getPrefData("selectedReligion", Objects.requireNonNull(getActivity()));
            // An empty value means no religion was saved, so the current selection is left alone.
            if (!religion.equals("")){
                selectedReligious=religion;
                if (religion.equals("sunni")) {
                    tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                    tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                    tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));

                }else if (religion.equals("shia")) {
                    tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                    tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_selected_bg));
                    tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));

                }else{
                    tvSunni.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                    tvShia.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.blue_border));
                    tvMuslim.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));

                }

            }

            String selectedPrayer = Functions.getPrefData("selectedPrayer", getActivity());
            if (!selectedPrayer.equals("")){
                // setProgress also fires the listener, which writes the same value back. The label
                // is still set here using the same three bands, so 47 gives "Sometimes", and a
                // value outside the bands leaves the label unchanged.
                prayerSeekBar.setProgress(Integer.parseInt(selectedPrayer));
                if(Integer.parseInt(selectedPrayer)<=10) {
                    tvPrayerValue.setText("Never");

                }else if(Integer.parseInt(selectedPrayer)>=45 && Integer.parseInt(selectedPrayer)<=50) {
                    tvPrayerValue.setText("Sometimes");

                }else if(Integer.parseInt(selectedPrayer)>=90) {
                    tvPrayerValue.setText("Always");

                }
            }
            String selectedHalal = Functions.getPrefData("selectedHalal", getActivity());
            if (!selectedHalal.equals("")){
                // Same restore as the prayer bar. Stored values come only from
                // String.valueOf(progress), so parseInt receives digits.
                halalFoodSeekBar.setProgress(Integer.parseInt(selectedHalal));
                if(Integer.parseInt(selectedHalal)<=10) {
                    tvHalalFoodValue.setText("Never");

                }else if(Integer.parseInt(selectedHalal)>=45 && Integer.parseInt(selectedHalal)<=50) {
                    tvHalalFoodValue.setText("Sometimes");

                }else if(Integer.parseInt(selectedHalal)>=90) {
                    tvHalalFoodValue.setText("Always");

                }
            }
        }
    }
}
