@file:JvmName("VacancyDtoKt")

package ru.brametra.android.web.net.dto

import app.vacancy.entity.VacancyEntity

/**
 * Builds the stored entity. The caller's timestamp is saved as apiVersion. Employer name and logo
 * come from the parameters, not from the nested employer object. Metros, working days, languages,
 * count, countLabel, isFavorite and offer are not copied, so they are lost after this conversion.
 */
fun VacancyDto.toEntity(
    timestamp:       Long,
    employer:        String?,
    employerLogo:    String?,
    minExperience:   Int?,
    maxExperience:   Int?,
    contact:         String?,
    link:            String?
)  = VacancyEntity(
    id                   = id                     ,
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
    apiVersion           = timestamp              ,
    employer             = employer               ,
    logo                 = employerLogo           ,
    minExperience        = minExperience          ,
    maxExperience        = maxExperience          ,
    contact              = contact                ,
    link                 = link                   ,
)
