/*
 * Opens question pages, fetches window config, reports the result state as an int and takes a
 * survey callback.
 */
package app.asset.loader.listener;

import app.core.ad.base.loader.callback.SurveyCallback;

// The optional question module (AdLoaderHolder.questionListener).
public interface QuestionListener {
    void openPage(String page);
    void getQuestionWinConfig();
    int getQuestionResState();
    void setSurveyCallback(SurveyCallback callback);
}
