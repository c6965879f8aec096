package app.ui.phone

// Tells the screen that the entered number is longer than allowed.
suspend fun PhoneViewModel.onPhoneChanged() {
        // ClearLastDigitCollector trims the last character when this event arrives.
        mutableEvents.emit(PhoneEvent.NumberTooLong);
    }
