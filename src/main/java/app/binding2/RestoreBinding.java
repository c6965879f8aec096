/*
 * Binds a password-restore screen's views to a RestoreViewModel: it reads four view-model flows
 * into the views, and turns clicks and text edits into view-model updates and coroutines. Pending
 * work is tracked in mDirtyFlags, a bit set guarded by synchronized(this): X() and setViewModel
 * set bits, U() reports whether any are set, and R() takes and clears them and then refreshes only
 * the views tied to those bits. Listeners are wired only on a pass that carries the 32 bit, which
 * the constructor and invalidateAll set. Clicks reach handleClick with the id each ClickListener
 * was built with, and the continue click validates the chosen contact before launching
 * RestorePasswordCoroutine.
 */
package app.binding2;

import ru.brametra.android.web.BR;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.hbb20.CountryCodePicker;

import app.config.DataValidationHolder;
import app.config.ValidationError;
import app.resources.StringResources;
import app.ui.ViewUtils;
import callback.ClickListener;
import callback.TextListenerImpl;
import restore.OnBackCoroutine;
import restore.OnToLoginCoroutine;
import restore.RestorePasswordCoroutine;
import restore.RestoreState;
import restore.RestoreViewModel;

import ru.brametra.android.web.R;
import ru.brametra.android.web.config.CodeVerificationType;

public final class RestoreBinding extends ContactFormBinding implements ClickListener.ClickHandler, TextListenerImpl.TextHandler {
   /**
    * Maps layout view ids to slots 10 to 16 of the 17-slot array that mapBindings fills; slot 15
    * (loadFullNumber) is what the constructor passes to the superclass as the CountryCodePicker.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Click listeners that report back to handleClick with the id given at construction: mCallback3
    * carries 1, mCallback2 carries 2, mCallback4 carries 4, mCallback5 carries 5 and mCallback6
    * carries 6.
    */
   public final ClickListener mCallback2;
   public final ClickListener mCallback3;
   public final ClickListener mCallback4;
   public final ClickListener mCallback5;
   public final ClickListener mCallback6;
   /**
    * Text listener built with id 3 and attached to nameInput in R().
    */
   public final TextListenerImpl mCallback8;
   /**
    * Two-way binding listener for nameInput; R() registers it together with mCallback8 through
    * setTextWatcher.
    */
   public final PhoneTextWatcher mOldNameInputTextwatcher;
   /**
    * Bits: 1 stateFlow, 2 codeVerificationType, 4 emailInput, 8 labelText (these follow the
    * registration slots 0 to 3 used in R()), 16 a new view model, 32 rebind everything; read and
    * written only under synchronized(this).
    */
   public long mDirtyFlags;

   public RestoreBinding(View view) {
      this(view, mapBindings(null, view, 17, null, sViewsWithIds));
   }

   /**
    * bindings holds the views found by mapBindings, indexed by slot; slots 1 to 9 come from the
    * layout's own bound views and 10 to 16 from sViewsWithIds.
    */
   private RestoreBinding(View view, Object[] bindings) {
      super(view, (AppCompatEditText)bindings[3], (CountryCodePicker)bindings[15], (AppCompatEditText)bindings[5], (TextView)bindings[6], (LinearLayoutCompat)bindings[4], (Button)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (RadioButton)bindings[2], (RadioButton)bindings[1]);
      this.mOldNameInputTextwatcher = new PhoneTextWatcher();
      this.mDirtyFlags = -1L;
      // Clearing the tags set on the bound views during inflation; only the root view keeps a tag,
      // the binding itself under R.id.dataBinding.
      this.nameInput.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.phoneInput.setTag(null);
      this.titleText.setTag(null);
      this.contactContainer.setTag(null);
      this.continueButton.setTag(null);
      this.hintLabel.setTag(null);
      this.descriptionLabel.setTag(null);
      this.emailRadio.setTag(null);
      this.phoneRadio.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback6 = new ClickListener(this, 6);
      this.mCallback4 = new ClickListener(this, 4);
      this.mCallback2 = new ClickListener(this, 2);
      this.mCallback5 = new ClickListener(this, 5);
      this.mCallback8 = new TextListenerImpl(this, 3);
      this.mCallback3 = new ClickListener(this, 1);
      // Only the 32 bit is left set, and since every mask tested in R() includes 0x20, the first
      // rebind reads every flow and also wires the listeners.
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   /**
    * Called through X() for registration slot 2, the emailInput flow; fieldId 0 sets bit 4 so the
    * next R() copies the flow's value into nameInput.
    */
   public final boolean onCodeFieldChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Called through X() for slot 1, the codeVerificationType flow; bit 2 makes R() recompute which
    * of nameInput and contactContainer is shown.
    */
   public final boolean onEmailChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Called through X() for slot 0, stateFlow; bit 1 makes R() refresh the phone input hint.
    */
   public final boolean onPhoneChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean U() {
      boolean pending;
      synchronized(this) {
         pending = this.mDirtyFlags != 0L;
      }

      return pending;
   }

   /**
    * Copies the dirty bits and zeroes them inside the lock, then works on the copy outside it, so
    * changes that arrive during the pass set fresh bits for a later rebind.
    */
   @Override
   public final void R() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RestoreViewModel viewModel = this.viewModel;
      String phoneHint;
      String emailText;
      String label;
      boolean isSms;
      boolean isEmail;
      // 0x3f is any of the six bits; each flow is read and re-registered only when its own bit,
      // the view-model bit 16 or the all bit 32 is set. Example: after setViewModel, dirtyFlags is
      // 0x10, so all four flows are re-registered against the new view model but the 0x20 listener
      // block is skipped.
      if ((dirtyFlags & 0x3fL) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            wd.z_2 stateFlow = viewModel != null ? viewModel.stateFlow : null;
            // Registering under slot 0 is what makes later emissions of this flow come back
            // through X(0, ...) and set bit 1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
            RestoreState state = stateFlow != null ? (RestoreState)stateFlow.b.getValue() : null;
            phoneHint = state != null ? state.phoneHint : null;
         } else {
            phoneHint = null;
         }

         if ((dirtyFlags & 0x32L) != 0L) {
            wd.m0_2 codeVerificationType = viewModel != null ? viewModel.codeVerificationType : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, codeVerificationType);
            CodeVerificationType type = codeVerificationType != null ? (CodeVerificationType)codeVerificationType.getValue() : null;
            // With no view model or a null type, both isSms and isEmail are false, so both
            // nameInput and contactContainer are hidden.
            isSms = type == CodeVerificationType.SMS;
            isEmail = type == CodeVerificationType.EMAIL;
         } else {
            isSms = false;
            isEmail = false;
         }

         if ((dirtyFlags & 0x34L) != 0L) {
            wd.m0_2 emailInput = viewModel != null ? viewModel.emailInput : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emailInput);
            emailText = emailInput != null ? (String)emailInput.getValue() : null;
         } else {
            emailText = null;
         }

         if ((dirtyFlags & 0x38L) != 0L) {
            wd.z_2 labelText = viewModel != null ? viewModel.labelText : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, labelText);
            label = labelText != null ? (String)labelText.b.getValue() : null;
         } else {
            label = null;
         }
      } else {
         label = null;
         phoneHint = null;
         emailText = null;
         isSms = false;
         isEmail = false;
      }

      if ((dirtyFlags & 0x32L) != 0L) {
         ViewUtils.setVisible(this.nameInput, isEmail);
         ViewUtils.setVisible(this.contactContainer, isSms);
      }

      if ((dirtyFlags & 0x34L) != 0L) {
         TextViewBindingAdapter.setText(this.nameInput, emailText);
      }

      // Runs only on full rebinds, so the listeners are attached once rather than on each flow
      // change.
      if ((dirtyFlags & 0x20L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.mCallback8, null, this.mOldNameInputTextwatcher);
         this.continueButton.setOnClickListener(this.mCallback4);
         ViewUtils.applyTextStyle(this.hintLabel);
         this.hintLabel.setOnClickListener(this.mCallback5);
         ViewUtils.applyTextStyle(this.descriptionLabel);
         this.descriptionLabel.setOnClickListener(this.mCallback6);
         this.emailRadio.setOnClickListener(this.mCallback2);
         this.phoneRadio.setOnClickListener(this.mCallback3);
      }

      if ((dirtyFlags & 0x31L) != 0L) {
         this.phoneInput.setHint(phoneHint);
      }

      if ((dirtyFlags & 0x38L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, label);
      }
   }

   @Override
   public final void clearPhoneNumber() {
      RestoreViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.errorMessage.setValue("");
      }

   }

   /**
    * Ids 1 and 2 come from phoneRadio and emailRadio and switch the verification type to SMS or
    * EMAIL; 4 is the continue button, 5 the hint label (back) and 6 the description label (to
    * login). Any other id does nothing, and every branch is skipped while no view model is bound.
    */
   @Override
   public final void handleClick(int id) {
      if (id != 1) {
         if (id != 2) {
            if (id != 4) {
               if (id != 5) {
                  if (id == 6) {
                     RestoreViewModel viewModel = this.viewModel;
                     if (viewModel != null) {
                        app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OnToLoginCoroutine(viewModel, null), 3);
                     }
                  }
               } else {
                  RestoreViewModel viewModel = this.viewModel;
                  if (viewModel != null) {
                     app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OnBackCoroutine(viewModel, null), 3);
                  }
               }
            } else {
               RestoreViewModel viewModel = this.viewModel;
               if (viewModel != null) {
                  String phoneNumber = viewModel.phoneNumber;
                  wd.m0_2 codeVerificationType = viewModel.codeVerificationType;
                  wd.m0_2 emailInput = viewModel.emailInput;
                  StringResources resources = viewModel.resourcesRepository;
                  DataValidationHolder validation;
                  // Checks run in a fixed order and the first failure wins: a null phone number
                  // under SMS, an empty e-mail under EMAIL, a value for which u7.b_2.L returns
                  // false under EMAIL, then a phone that fails both phoneValid and
                  // PhoneCheck.isValidForCountry under SMS; anything else passes.
                  if (phoneNumber == null && codeVerificationType.getValue() == CodeVerificationType.SMS) {
                     validation = new DataValidationHolder(false, ValidationError.PHONE, resources.getString2(R.string.phone_empty), 1);
                  } else {
                     CharSequence email = (CharSequence)emailInput.getValue();
                     // Passes on to the next check when the e-mail text is non-empty or the type
                     // is not EMAIL; only an empty or null text with EMAIL selected gets the
                     // email_empty message.
                     if (email != null && email.length() != 0 || codeVerificationType.getValue() != CodeVerificationType.EMAIL) {
                        String emailValue = (String)emailInput.getValue();
                        if (!u7.b_2.L(emailValue) && codeVerificationType.getValue() == CodeVerificationType.EMAIL) {
                           validation = new DataValidationHolder(false, ValidationError.OTHER, resources.getString2(R.string.login_email_not_valid), 1);
                        } else {
                           wd.z_2 stateFlow = viewModel.stateFlow;
                           // The country check reads the phone without its country code and the
                           // country code from the current RestoreState, and runs only when
                           // phoneValid is false.
                           if (!(Boolean)viewModel.phoneValid.getValue() && codeVerificationType.getValue() == CodeVerificationType.SMS
                                 && !androidx.lifecycle.PhoneCheck.isValidForCountry(((RestoreState)stateFlow.b.getValue()).phoneWithoutCountryCode, ((RestoreState)stateFlow.b.getValue()).countryCode)) {
                              validation = new DataValidationHolder(false, ValidationError.PHONE_FORMAT, resources.getString2(R.string.phone_format_error), 1);
                           } else {
                              validation = new DataValidationHolder(true, null, null, 6);
                           }
                        }
                     } else {
                        validation = new DataValidationHolder(false, ValidationError.OTHER, resources.getString2(R.string.email_empty), 1);
                     }
                  }

                  kotlin.Lazy<String> tag = viewModel.tag;
                  // Starts empty so that a null phone or e-mail value is sent, logged and shown as
                  // "" instead of null.
                  String target = "";
                  if (validation.valid) {
                     String value;
                     // Under SMS the stored phoneNumber is sent; under EMAIL or a null type the
                     // e-mail field's text is sent.
                     if (codeVerificationType.getValue() == CodeVerificationType.SMS) {
                        value = viewModel.phoneNumber;
                     } else {
                        value = (String)emailInput.getValue();
                     }

                     if (value != null) {
                        target = value;
                     }

                     Log.d((String)tag.getValue(), "restorePassword: ".concat(target));
                     app.coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RestorePasswordCoroutine(target, viewModel, null), 3);
                  } else {
                     String tagValue = (String)tag.getValue();
                     String message = validation.message;
                     Log.d(tagValue, "onRestorePassword: " + message);
                     // An invalid result with a null message still clears the shown error, since
                     // target is still "" here.
                     String error = message != null ? message : target;
                     viewModel.errorMessage.setValue(error);
                  }
               }
            }
         } else {
            RestoreViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.codeVerificationType.setValue(CodeVerificationType.EMAIL);
            }
         }
      } else {
         RestoreViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.codeVerificationType.setValue(CodeVerificationType.SMS);
         }
      }

   }

   @Override
   public final boolean X(int localFieldId, int fieldId, Object object) {
      boolean changed;
      switch (localFieldId) {
         case 0:
            changed = this.onPhoneChanged(fieldId);
            break;
         case 1:
            changed = this.onEmailChanged(fieldId);
            break;
         case 2:
            changed = this.onCodeFieldChanged(fieldId);
            break;
         case 3:
            changed = false;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 8L;
               }

               changed = true;
            }
            break;
         default:
            changed = false;
      }

      return changed;
   }

   @Override
   public final void setViewModel(RestoreViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   static {
      sViewsWithIds.put(R.id.work_here_logo, 10);
      sViewsWithIds.put(R.id.title, 11);
      sViewsWithIds.put(R.id.gl0, 12);
      sViewsWithIds.put(R.id.restore_password_label, 13);
      sViewsWithIds.put(R.id.restore_method_switch, 14);
      sViewsWithIds.put(R.id.loadFullNumber, 15);
      sViewsWithIds.put(R.id.phone_email_fields_barrier, 16);
   }

   // Writes the text of the e-mail field back into the view model.
   public class PhoneTextWatcher implements InverseBindingListener {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(RestoreBinding.this.nameInput);
         RestoreViewModel viewModel = RestoreBinding.this.viewModel;
         if (viewModel != null) {
            wd.m0_2 emailInput = viewModel.emailInput;
            if (emailInput != null) {
               emailInput.setValue(text);
            }
         }

      }
   }

   @Override
   public final void invalidateAll() {
       synchronized (this) {
           mDirtyFlags = 32L;
       }
       requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
       if (BR.viewModel == variableId) {
           setViewModel((RestoreViewModel) variable);
       } else {
           return false;
       }
       return true;
   }
}
