/*
 * Holds one job as seven strings, with plain getters and setters that do no checking or
 * conversion. JobDetailsActivity fills one instance per element of the server's JOBS_APP array,
 * copying each JSON key (id, job_name, job_company_name and so on) into the matching setter, and
 * RelatedJobAdapter reads the values back for its rows. The tests build instances the same way
 * through the setters.
 */
package com.example.item;

public class ItemJob {

    /**
     * Every field is null until its setter runs. Values are kept exactly as the server sent them,
     * including placeholder text such as N/A.
     */
    private String id;
    private String jobName;
    private String jobCompanyName;
    private String jobDate;
    private String jobDesignation;
    private String jobCity;
    private String jobSalary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobCompanyName() {
        return jobCompanyName;
    }

    public void setJobCompanyName(String jobCompanyName) {
        this.jobCompanyName = jobCompanyName;
    }

    /**
     * The date is kept as text, and nothing in this class parses or orders it.
     */
    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getJobDesignation() {
        return jobDesignation;
    }

    public void setJobDesignation(String jobDesignation) {
        this.jobDesignation = jobDesignation;
    }

    public String getJobCity() {
        return jobCity;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.jobSalary = jobSalary;
    }
}
