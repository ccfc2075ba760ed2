/*
 * Shared base for the task classes: each handler taking an AdRequest logs the concrete subclass
 * name with a decoded suffix, then forwards to the matching request call. Results are kept per
 * request slot; handleResult fills a slot, while process and handleRetry clear it through
 * releaseSlot. handlePause sets paused, process reads it to decide on tracking, and getValue
 * clears it only when the state saved by onRestore matches a decoded value.
 */
package app.task.base;

import android.util.SparseArray;

import app.ad.view.AdRequestContext;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.PageError;
import app.asset.io.LogUtils;
import app.common.text.codec.strings.StringDecoder;
import app.common.text.codec.strings.AltStringDecoder;

public class BaseTask {
    public String tag = BaseTask.class.getSimpleName();

    public boolean paused = false;

    public String state = "";

    /**
     * Results keyed by request slot; putValue overwrites any existing entry for the same slot.
     */
    public SparseArray<Object> values = new SparseArray<>();

    public void dispatch(AdRequestContext context) {
        AdRequest request = context.getRequest();
        // A null request ends the call silently; every handler taking an AdRequest returns early
        // the same way.
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + StringDecoder.resolveString(new byte[]{}, 11));
        request.attach(context);
    }

    public void onRestore(AdRequest request) {
        if(request == null)
            return;
        // Saves the request's state in the field, which getValue later compares to decide whether
        // to clear paused.
        state = request.getAdState();
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 157));
        request.restore();
    }

    public void process(AdRequest request) {
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + StringDecoder.resolveString(new byte[]{}, 143));
        // This local shadows the state field, so the check uses the request's current state, not
        // the one onRestore saved.
        String state = request.getAdState();
        // A state other than the decoded value pauses the request; otherwise tracking happens only
        // if paused is unset. Both branches then complete the request and free its slot.
        if(!StringDecoder.resolveString(new byte[]{}, 46).equals(state)) {
            request.pause();
        } else {
            if(!paused) {
                request.track(StringDecoder.resolveString(new byte[]{}, 52), StringDecoder.resolveString(new byte[]{}, 140));
            }
        }
        request.complete();
        releaseSlot(request.getSlot());
    }

    public void releaseSlot(int slot) {
        String msg;
        // Releasing an empty or unknown slot only logs and removes nothing.
        if(values != null && values.get(slot) != null) {
            values.remove(slot);
            msg = this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 162) + slot + StringDecoder.resolveString(new byte[]{}, 223) + values.size();
        } else {
            msg = this.getClass().getSimpleName() + StringDecoder.resolveString(new byte[]{}, 99) + slot;
        }
        LogUtils.debugPlain(tag, msg);
    }

    public Object getValue(int slot) {
        if(state.equals(AltStringDecoder.resolveString(new byte[]{}, 92))) {
            paused = false;
        }
        return values != null? values.get(slot) : null;
    }

    public void handleResult(AdRequest request, Object result) {
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 139));
        // A null result leaves the slot untouched, so an earlier value for it stays, but the
        // request is still told to deliver.
        if(result != null) {
            putValue(request.getSlot(), result);
        }
        request.deliverResult();
    }

    public void handlePause(AdRequest request) {
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 37));
        request.pause();
        // Set after the pause call, so process skips tracking until getValue sees the matching
        // saved state.
        paused = true;
    }

    public void handleStop(AdRequest request) {
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 149));
        request.stop();
    }

    public void putValue(int slot, Object result) {
        values.put(slot, result);
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + AltStringDecoder.resolveString(new byte[]{}, 130) + slot + AltStringDecoder.resolveString(new byte[]{}, 87) + values.size());
    }

    public void handleCreate(AdRequest request) {
        if(request == null)
            return;
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + StringDecoder.resolveString(new byte[]{}, 136));
        request.create();
    }

    public void handleStep(AdRequest request, PageError pageError) {
        if(request == null)
            return;
        // pageError has no null check, so it must be non-null whenever the request is.
        LogUtils.debugPlain(tag, this.getClass().getSimpleName() + StringDecoder.resolveString(new byte[]{}, 122) + pageError.getCode() + StringDecoder.resolveString(new byte[]{}, 187) + pageError.getMessage());
        request.setError(pageError);
        request.reportError(pageError.getType(), pageError.detail);
    }

    /** An agent's ad source whose requests timed out (BaseAdAdapter); no agent here keeps state per source. */
    public void handleAdSource(AdSource adSource) {
    }

    public void handleRetry(AdRequest request, PageError pageError) {
        if(request == null)
            return;
        // The slot is freed before the error is recorded, so getValue on that slot then returns
        // null.
        releaseSlot(request.getSlot());
        request.setError(pageError);
    }
}
