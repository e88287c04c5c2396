package com.solvetix.bingwalls.service

/** Adds one to the day's count that ChangeJobService.countDailyWallpaper reads. */
typealias WallpaperCountListener = helpers.WidgetCountListener
