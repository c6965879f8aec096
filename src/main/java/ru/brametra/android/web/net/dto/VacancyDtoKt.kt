@file:JvmName("VacancyDtoKt")

package ru.brametra.android.web.net.dto

import app.vacancy.entity.VacancyEntity

/**
 * Builds the stored entity. The employer is kept by its id, working days and languages as the
 * caller's labels, and count / countLabel as the four count columns. Metros, isFavorite and offer
 * are not copied, so they are lost after this conversion.
 */
fun VacancyDto.toEntity(
    employerDtoId:        Long,
    workingDays:          String?,
    languages:            String?,
    reviewsCount:         Int?,
    offerCount:           Int?,
    formattedReviewCount: String?,
    formattedOfferCount:  String?
)  = VacancyEntity(
    vacancyId            = id                     ,
    title                = title                  ,
    text                 = text                   ,
    htmlText             = htmlText               ,
    currency             = currency               ,
    salaryMonthly        = salaryMonthly          ,
    hoursDaily           = hoursDaily             ,
    salaryMonthlyLabel   = salaryMonthlyLabel     ,
    salaryMonthlyUserLabel = salaryMonthlyUserLabel,
    hoursLabel           = hoursLabel             ,
    location             = location               ,
    months               = months                 ,
    experience           = experience             ,
    createdDate          = createdDate            ,
    deleted              = deleted                ,
    blocked              = blocked                ,
    approved             = approved               ,
    isRemote             = isRemote               ,
    workplaceAddress     = workplaceAddress       ,
    employerId           = employerDtoId          ,
    workingDaysLabel     = workingDays            ,
    langLabel            = languages              ,
    countVacancies       = reviewsCount           ,
    countOffers          = offerCount             ,
    countLabelVacancies  = formattedReviewCount   ,
    countLabelOffers     = formattedOfferCount    ,
)
