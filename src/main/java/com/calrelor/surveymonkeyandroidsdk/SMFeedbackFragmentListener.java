/*
 * Callback contract that reports either a fetched respondent as JSON or an SMError.
 */
package com.calrelor.surveymonkeyandroidsdk;

import com.calrelor.surveymonkeyandroidsdk.utils.SMError;

import org.json.JSONObject;

public interface SMFeedbackFragmentListener {

    void onFetchRespondentSuccess(JSONObject respondent);

    void onFetchRespondentFailure(SMError error);
}
