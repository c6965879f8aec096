// The app's names of Nachos' ChipSpan and ChipInfo (not served): the stand-ins in spans and com.hootsuite.nachos.chip.
package chips

typealias TokenMarker = spans.TokenMarker

typealias TokenInfo = com.hootsuite.nachos.chip.ChipInfo
