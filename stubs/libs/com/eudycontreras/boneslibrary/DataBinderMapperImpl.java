// Stands for the data-binding mapper generated inside the Bones skeleton library (JitPack only, not served);
// the library has no layouts of this app, so it maps nothing.
package com.eudycontreras.boneslibrary;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
