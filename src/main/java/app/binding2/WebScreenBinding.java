/*
 * Binds the web screen layout to a WebViewModel: five observable values (a connection StateFlow,
 * page LiveData, animation StateFlow, content-visibility LiveData and title LiveData) drive the
 * text and visibility of the header, body, scroll views, content and footer. Each observable owns
 * one dirty bit that onFieldChange sets when it reports a change, setViewModel sets 0x20, and the
 * constructor and invalidateAll set 0x40. executeBindings snapshots and clears the bits,
 * re-registers observers for whatever is dirty, reads current values and updates only the affected
 * views. Checkbox changes flow the other way, into the view model's autoReconnect.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.ViewUtils;
import callback.CheckedChangeListener;
import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.web.WebViewModel;

public final class WebScreenBinding extends BaseWebBinding implements CheckedChangeListener.Listener {

    /**
     * Forwards checkbox changes to onCheckedChanged; it is attached to the checkbox only during a
     * pass that has the first-bind bit.
     */
    public final CheckedChangeListener autoReconnectListener;

    // Dirty bits: 0x1..0x10 observed fields, 0x20 view model, 0x40 first bind
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final void onCheckedChanged(boolean value) {
        // With no view model yet, the change is dropped.
        WebViewModel webViewModel = this.viewModel;
        if (webViewModel != null) {
            webViewModel.autoReconnect.set(value);
        }
    }

    public WebScreenBinding(View view) {
        // Collects eighteen views: indices 1 to 7, 9 and 10 feed the base class fields, and the
        // viewIdMap entries cover 8 to 17.
        this(view, mapBindings(null, view, 18, null, viewIdMap));
    }

    private WebScreenBinding(View view, Object[] bindings) {
        super(view, (WebView) bindings[10], (TextView) bindings[5], (ScrollView) bindings[4], (ImageView) bindings[9], (TextView) bindings[2], (ScrollView) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (CheckBox) bindings[3]);
        TextView errorMessage = (TextView) bindings[16];
        TextView errorMessageAutoreconnect = (TextView) bindings[17];
        TextView errorTitle = (TextView) bindings[15];
        ImageView infiniteAnimationMash = (ImageView) bindings[11];
        ImageView infiniteLogo = (ImageView) bindings[12];
        ProgressBar infiniteProgress = (ProgressBar) bindings[13];
        ImageView noInternet = (ImageView) bindings[14];
        ConstraintLayout webRoot = (ConstraintLayout) bindings[8];
        this.headerText.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.secondScrollView.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Created before the first rebind so executeBindings can install it when it sees bit 0x40.
        this.autoReconnectListener = new CheckedChangeListener(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set, but since every mask below includes 0x40, the first
            // pass reads and registers all five observables.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean loadingValue;
        String pageValue;
        boolean headerVisibleValue;
        String titleValue;
        boolean contentVisibleValue;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewModel webViewModel = this.viewModel;
        // 127 covers all seven bits. Each mask below is 64|32 plus one field bit: 97 connection
        // (0x1), 98 page (0x2), 100 animation (0x4), 104 content (0x8), 112 title (0x10).
        if ((flags & 127) != 0) {
            if ((flags & 97) != 0) {
                // Registering under local id 0 ties this StateFlow to the 0x1 bit through
                // onFieldChange.
                StateFlow loadingFlag = webViewModel != null ? webViewModel.hasConnection : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlag);
                loadingValue = safeUnbox(loadingFlag != null ? (Boolean) loadingFlag.getValue() : null);
            } else {
                loadingValue = false;
            }
            if ((flags & 98) != 0) {
                MutableLiveData<String> page = webViewModel != null ? webViewModel.page : null;
                // Local ids 1, 3 and 4 are the LiveData registrations; their change callbacks set
                // 0x2, 0x8 and 0x10 respectively.
                updateLiveDataRegistration(1, page);
                pageValue = page != null ? (String) page.getValue() : null;
            } else {
                pageValue = null;
            }
            if ((flags & 100) != 0) {
                StateFlow boolean2 = webViewModel != null ? webViewModel.isAnimating : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, boolean2);
                headerVisibleValue = safeUnbox(boolean2 != null ? (Boolean) boolean2.getValue() : null);
            } else {
                headerVisibleValue = false;
            }
            if ((flags & 104) != 0) {
                MutableLiveData<Boolean> booleanField = webViewModel != null ? webViewModel.contentVisible : null;
                updateLiveDataRegistration(3, booleanField);
                contentVisibleValue = safeUnbox(booleanField != null ? (Boolean) booleanField.getValue() : null);
            } else {
                contentVisibleValue = false;
            }
            if ((flags & 112) != 0) {
                MutableLiveData<String> stringField = webViewModel != null ? webViewModel.title : null;
                updateLiveDataRegistration(4, stringField);
                titleValue = stringField != null ? (String) stringField.getValue() : null;
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
            loadingValue = false;
            pageValue = null;
            headerVisibleValue = false;
            contentVisibleValue = false;
        }
        // Views are written only under their own mask, so a change to one observable leaves the
        // other views as they are; for example a title change sets 0x10, and 0x10 & 112 is nonzero
        // while 0x10 & 97, 98, 100 and 104 are all zero.
        if ((flags & 112) != 0) {
            TextViewBindingAdapter.setText(this.headerText, titleValue);
        }
        if ((flags & 104) != 0) {
            ViewUtils.setVisible(this.scrollView, contentVisibleValue);
            ViewUtils.setVisible(this.secondScrollView, contentVisibleValue);
        }
        if ((flags & 98) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, pageValue);
        }
        if ((flags & 100) != 0) {
            ViewUtils.setVisible(this.contentLayout, headerVisibleValue);
        }
        if ((flags & 97) != 0) {
            // The footer's gone state follows the connection StateFlow's value.
            ViewUtils.setGone(this.footerLayout, loadingValue);
        }
        // Runs only on the first bind or after invalidateAll: the checkbox is made not visible
        // through ViewUtils.setVisible and gets the listener that feeds autoReconnect.
        if ((flags & 64) != 0) {
            ViewUtils.setVisible(this.checkBox, false);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.autoReconnectListener, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object observable;
        // Each local id maps to one dirty bit, 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
        // 0x10, whatever the helper names say. Only fieldId 0 counts as a change; other field ids
        // and unknown local ids return false and mark nothing.
        if (localFieldId == 0) {
            observable = (StateFlow) object;
            return onChangeViewModelUrl(fieldId);
        } else if (localFieldId == 1) {
            observable = (LiveData<?>) object;
            return onChangeViewModelLoading(fieldId);
        } else if (localFieldId == 2) {
            observable = (StateFlow) object;
            return onChangeViewModelTitle(fieldId);
        } else if (localFieldId == 3) {
            observable = (LiveData<?>) object;
            return onChangeViewModelError(fieldId);
        } else if (localFieldId != 4) {
            return false;
        } else {
            observable = (LiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every observable mask, so a new view model re-registers all five
            // observables and refreshes every bound view except the checkbox.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Called for local id 1, the page LiveData; marks 0x2.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Called for local id 2, the animation StateFlow; marks 0x4.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Called for local id 0, the connection StateFlow; marks 0x1.
     */
    public final boolean onChangeViewModelUrl(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called for local id 3, the content-visibility LiveData; marks 0x8.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    static {
        viewIdMap.put(R.id.web_root, 8);
        viewIdMap.put(R.id.copy_endpoint_to_clipboard, 9);
        viewIdMap.put(R.id.WebView, 10);
        viewIdMap.put(R.id.infinite_animation_mash, 11);
        viewIdMap.put(R.id.infinite_logo, 12);
        viewIdMap.put(R.id.infiniteProgress, 13);
        viewIdMap.put(R.id.no_internet, 14);
        viewIdMap.put(R.id.error_title, 15);
        viewIdMap.put(R.id.error_message, 16);
        viewIdMap.put(R.id.error_message_autoreconnect, 17);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-bind bit alone, discarding other pending bits; 0x40 still
            // matches every mask, so the next pass rebinds everything.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
