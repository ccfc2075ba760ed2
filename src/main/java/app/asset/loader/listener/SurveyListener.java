/*
 * Mirrors the question module and adds a state query and a version fetch, answering through
 * SurveyCallback.
 */
package app.asset.loader.listener;

import app.core.ad.base.loader.callback.SurveyCallback;

// The optional survey module (AdLoaderHolder.surveyListener).
public interface SurveyListener {
    void openPage(String page);
    int getState();
    void getQuestionWinConfig();
    void getVerForNet();
    void setSurveyCallback(SurveyCallback callback);
}
