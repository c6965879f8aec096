package ru.brametra.android.web.ui.web

import androidx.fragment.app.Fragment

// Shell until the web-screen issue writes this screen: only the members MainActivity uses.
class WebFragment : Fragment() {
    lateinit var viewModel: WebViewModel
}
