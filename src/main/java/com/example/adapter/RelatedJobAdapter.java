/*
 * Binds a list of related job postings into RecyclerView rows and opens the job details screen
 * when a row is tapped. Each row shows title, company, date, designation, city and salary, and
 * hides the designation, city and salary containers when the value reads "N/A". Taps advance a
 * click counter kept in Constant; when it reaches the configured threshold, an interstitial from
 * the provider named by Constant.isListingInterstitial is loaded and the details screen opens once
 * the ad closes or fails, while other taps open it at once. filter narrows the shown rows against
 * a snapshot taken at construction, and a private AsyncTask fetches a URL and toasts each message
 * in the JSON reply.
 */
package com.example.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.db.DatabaseHelper;
import com.example.item.ItemJob;
import com.example.util.Constant;
import com.example.util.JsonUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.technomentor.jobsinghana.JobDetailsActivity;
import com.technomentor.jobsinghana.MyApplication;
import com.technomentor.jobsinghana.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter whose rows launch JobDetailsActivity with the job's id passed in the "Id" extra,
 * sometimes after an interstitial ad.
 */
public class RelatedJobAdapter extends RecyclerView.Adapter<RelatedJobAdapter.ItemRowHolder> {
    /**
     * List the rows are drawn from; filter clears and refills it in place.
     */
    private ArrayList<ItemJob> dataList;
    private Context mContext;
    /**
     * Full copy of the jobs taken in the constructor, so filter can always rebuild dataList from
     * every job.
     */
    private ArrayList<ItemJob> arraylist;
    MyApplication MyApp;
    /**
     * Recreated on every tap of a row while the Facebook provider is active, so only the latest
     * tap's ad is held here.
     */
    private com.facebook.ads.InterstitialAd interstitialAdfb;
    private InterstitialAd interstitialAd;
    String Id;
    /**
     * Shared by Loaddialog and the ad callbacks; it stays null until Loaddialog runs for the first
     * time.
     */
    ProgressDialog pDialog;
    /**
     * Built in the constructor so the click handler's setVisibility calls never act on a null
     * reference.
     */
    ProgressBar pBar;
    private DatabaseHelper databaseHelper;

    /**
     * The caller's list is kept by reference, not copied, so filter's clear and add calls also
     * change the list the caller passed in.
     */
    public RelatedJobAdapter(Context context, ArrayList<ItemJob> dataList) {
        this.dataList = dataList;
        mContext = context;
        arraylist = new ArrayList<ItemJob>();
        arraylist.addAll(dataList);
        MyApp = MyApplication.getInstance();
        pBar = new ProgressBar(mContext);

    }

    @Override
    @NonNull
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while still using the parent's
        // layout parameters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_job_related, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemRowHolder holder, final int position) {
        // Handlers below capture singleItem, so a tap always opens the job this row was bound to.
        final ItemJob singleItem = dataList.get(position);

        holder.jobTitle.setText(singleItem.getJobName());
        holder.companyTitle.setText(singleItem.getJobCompanyName());
        holder.jobDate.setText(singleItem.getJobDate());
        holder.jobDesignation.setText(singleItem.getJobDesignation());
                holder.jobcity.setText(singleItem.getJobCity());
        holder.jobsalary.setText(singleItem.getJobSalary());

        // Both branches set visibility because holders are reused; without the else, a container
        // hidden for one job would stay hidden for the next job bound to the same row.
        if (holder.jobsalary.getText().equals("N/A")) {
            holder.lsalary.setVisibility(View.GONE);
        } else {
            holder.lsalary.setVisibility(View.VISIBLE);
        }
        if (holder.jobcity.getText().equals("N/A")) {
            holder.lcity.setVisibility(View.GONE);
        } else {
            holder.lcity.setVisibility(View.VISIBLE);
        }
        if (holder.jobDesignation.getText().equals("N/A")) {
            holder.ltype.setVisibility(View.GONE);
        } else {
            holder.ltype.setVisibility(View.VISIBLE);
        }


        // Every path below ends by opening JobDetailsActivity with this row's id, either at once
        // or from an ad callback.
        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If Constant.isListingInterstitial is null, equals throws NullPointerException
                // and the catch below still opens the details screen. A value other than "google",
                // "facebook" or "off" matches no branch and the tap does nothing.
                try {
                    if (Constant.isListingInterstitial.equals("google")) {
                        // Counter is a static field in Constant, so taps in every list that uses
                        // it add to the same count. With AD_COUNT_SHOW_LISTING at 3, taps one and
                        // two open details directly and tap three shows the ad and resets the
                        // count to 0.
                        Constant.AD_COUNT_LISTING++;
                        // The load request is sent before the threshold check, so it goes out on
                        // every tap; a listener is attached only on the threshold tap.
                        interstitialAd = new InterstitialAd(mContext);
                        interstitialAd.setAdUnitId(Constant.adMobListingInterstitialId);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                        if (Constant.AD_COUNT_LISTING == Constant.AD_COUNT_SHOW_LISTING) {
                            // Opens a non-cancelable dialog that stays up until onAdLoaded or
                            // onAdFailedToLoad dismisses it.
                            Loaddialog();
                            pBar.setVisibility(View.VISIBLE);
                            Constant.AD_COUNT_LISTING = 0;
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // After a successful load the details screen opens from
                                    // onAdClosed; it opens here only if the ad reports that it is
                                    // not loaded.
                                    pDialog.dismiss();
                                    pBar.setVisibility(View.VISIBLE);
                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    } else {
                                        Intent a = new Intent(mContext, JobDetailsActivity.class);
                                        a.putExtra("Id", singleItem.getId());
                                        mContext.startActivity(a);
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent a = new Intent(mContext, JobDetailsActivity.class);
                                    a.putExtra("Id", singleItem.getId());
                                    mContext.startActivity(a);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    pDialog.dismiss();
                                    Intent a = new Intent(mContext, JobDetailsActivity.class);
                                    a.putExtra("Id", singleItem.getId());
                                    mContext.startActivity(a);
                                }
                            });
                        } else {
                            Intent a = new Intent(mContext, JobDetailsActivity.class);
                            a.putExtra("Id", singleItem.getId());
                            mContext.startActivity(a);
                        }

                    } else if (Constant.isListingInterstitial.equals("facebook")) {
                        Constant.AD_COUNT_LISTING++;

                        // Here the load starts only on the threshold tap, unlike the Google
                        // branch, which loads on every tap.
                        interstitialAdfb = new com.facebook.ads.InterstitialAd(mContext, Constant.fbListingInterstitialId);
                        if (Constant.AD_COUNT_LISTING == Constant.AD_COUNT_SHOW_LISTING) {
                            Constant.AD_COUNT_LISTING = 0;
                            interstitialAdfb.loadAd();
                            AdSettings.addTestDevice("TEST_DEVICE_HASH");
                            interstitialAdfb.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    Intent a = new Intent(mContext, JobDetailsActivity.class);
                                    a.putExtra("Id", singleItem.getId());
                                    mContext.startActivity(a);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // No dialog is opened on this path, so it may not exist
                                    if (pDialog != null) {
                                        pDialog.dismiss();
                                    }
                                    // The error text is shown as a long toast before navigating,
                                    // so the user sees why no ad appeared.
                                    Toast.makeText(mContext, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                    Intent a = new Intent(mContext, JobDetailsActivity.class);
                                    a.putExtra("Id", singleItem.getId());
                                    mContext.startActivity(a);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Show the ad
                                    if (pDialog != null) {
                                        pDialog.dismiss();
                                    }
                                    // Navigation waits for onInterstitialDismissed once the ad is
                                    // shown.
                                    interstitialAdfb.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            });
                        } else {
                            Intent a = new Intent(mContext, JobDetailsActivity.class);
                            a.putExtra("Id", singleItem.getId());
                            mContext.startActivity(a);
                        }
                    } else if (Constant.isListingInterstitial.equals("off")) {
                        // With ads switched off, every tap goes straight to the details screen and
                        // the counter does not change.
                        Intent a = new Intent(mContext, JobDetailsActivity.class);
                        a.putExtra("Id", singleItem.getId());
                        mContext.startActivity(a);
                    }
                } catch (NullPointerException e) {
                    // Logs the failure and still opens the details screen, so a missing ad setting
                    // never blocks navigation.
                    Log.e("Error", "onClick: Null Value", e);
                    Intent a = new Intent(mContext, JobDetailsActivity.class);
                    a.putExtra("Id", singleItem.getId());
                    mContext.startActivity(a);
                }

            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows instead of throwing.
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Holds the row's views, looked up once per holder so binding does no lookups.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        TextView jobTitle, companyTitle, jobDate, jobDesignation, jobAddress, jobcategory, jobcity, jobsalary;
        Button btnApplyJob;
        ImageView image;
        Button btn_save;
        LinearLayout lyt_parent,ltype,lcity,lsalary;

        public ItemRowHolder(View itemView) {
            super(itemView);
            jobTitle = itemView.findViewById(R.id.text_job_title);
            companyTitle = itemView.findViewById(R.id.text_job_company);
            jobDate = itemView.findViewById(R.id.text_job_date);
            jobDesignation = itemView.findViewById(R.id.text_job_designation);
            lyt_parent = itemView.findViewById(R.id.rootLayout);
            jobsalary = itemView.findViewById(R.id.text_job_salary);
            jobcity = itemView.findViewById(R.id.text_job_city);
            lcity = itemView.findViewById(R.id.lcity);
            lsalary = itemView.findViewById(R.id.lsalary);
            ltype = itemView.findViewById(R.id.ltype);
        }

    }

    /**
     * Used by ApplyJob to report results and the no-data case.
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    // Filters the list by job name
    public void filter(String charText) {
        // Both the query and each job name are lowercased with the default locale, so matching
        // ignores case; a null query throws NullPointerException here.
        charText = charText.toLowerCase(Locale.getDefault());
        dataList.clear();
        if (charText.length() == 0) {

            // An empty query brings back every job from the snapshot in its original order.
            dataList.addAll(arraylist);

        } else {

            for (ItemJob wp : arraylist) {
                // Substring match: "eng" keeps "Senior Engineer" and "Engineering Lead" but drops
                // "Accountant".
                if (wp.getJobName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataList.add(wp);
                }
            }
        }
        // A full refresh is required because rows may be removed, added or reordered at any
        // position.
        notifyDataSetChanged();
    }

    /**
     * Replaces the shared pDialog every time it is called; setCancelable(false) means only an ad
     * callback can close it.
     */
    public void Loaddialog() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Fetches a URL and shows each returned message as a toast
     **/
    private class ApplyJob extends AsyncTask<String, Void, String> {
        /**
         * Shadows the adapter's pDialog, so this task's dialog is separate from the ad dialog.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the fetch and blocks interaction with a
            // non-cancelable dialog.
            super.onPreExecute();
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; only the first argument is used, as the URL to fetch.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the result is checked, so it closes on success, empty
            // replies and parse errors alike.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // A null or empty reply, from a failed fetch or an empty body, shows the localized
            // no-data message.
            if (null == result || result.length() == 0) {
                showToast(mContext.getString(R.string.nodata));
            } else {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Expects an object holding a "JOBS_APP" array;
                    // {"JOBS_APP":[{"msg":"Applied"}]} shows one toast reading "Applied", and each
                    // further element adds another toast.
                    JSONArray jsonArray = mainJson.getJSONArray("JOBS_APP");
                    JSONObject objJson;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        showToast(objJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only printed to the log, so the user sees
                    // no message in that case.
                    e.printStackTrace();
                }
            }
        }
    }

    }
