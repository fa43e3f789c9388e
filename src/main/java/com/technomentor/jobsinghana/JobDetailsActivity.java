/*
 * Loads related jobs off the main thread and lists them. onCreate sets up the banner and the list,
 * then starts GetRelatedJobs with the related-jobs URL plus the Id extra. The task shows a modal
 * dialog, fetches the body through JsonUtils on a worker thread, and then, back on the main
 * thread, dismisses the dialog. It either toasts the no-data message or parses JOBS_APP into
 * ItemJobs for a RelatedJobAdapter.
 */
package com.technomentor.jobsinghana;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.example.adapter.RelatedJobAdapter;
import com.example.item.ItemJob;
import com.example.util.BannerAds;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a banner and the jobs related to the one whose "Id" extra opened this screen.
 */
public class JobDetailsActivity extends Activity {
    /**
     * Assigned in onCreate before the task starts, because onPostExecute sets the adapter on it.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        BannerAds.ShowBannerAds(this, findViewById(R.id.adView));
        recyclerView = findViewById(R.id.rv_related);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // String concatenation turns a missing extra into the text null, so the request still goes
        // out with id=null.
        new GetRelatedJobs().execute(Constant.RELATED_JOBS_URL + getIntent().getStringExtra("Id"));
    }

    private class GetRelatedJobs extends AsyncTask<String, Void, String> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(JobDetailsActivity.this);
            pDialog.setMessage("Loading...");
            // The dialog is not cancelable, so it stays until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; a null return means the fetch threw an IOException.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A failed read (null) and an empty body both stop here, so the list never gets an
            // adapter.
            if (null == result || result.length() == 0) {
                Toast.makeText(JobDetailsActivity.this, getString(R.string.nodata), Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<ItemJob> jobs = new ArrayList<>();
            try {
                // A missing key or malformed JSON throws. Jobs parsed before the failure are kept,
                // so if the third element lacks job_city, the first two are still shown.
                JSONArray jsonArray = new JSONObject(result).getJSONArray("JOBS_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemJob item = new ItemJob();
                    item.setId(objJson.getString("id"));
                    item.setJobName(objJson.getString("job_name"));
                    item.setJobCompanyName(objJson.getString("job_company_name"));
                    item.setJobDate(objJson.getString("job_date"));
                    item.setJobDesignation(objJson.getString("job_designation"));
                    item.setJobCity(objJson.getString("job_city"));
                    item.setJobSalary(objJson.getString("job_salary"));
                    jobs.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is set even after a parse failure, possibly with an empty list.
            recyclerView.setAdapter(new RelatedJobAdapter(JobDetailsActivity.this, jobs));
        }
    }
}
