package br.com.alvoto.coletor.db

import androidx.room.TypeConverter

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

// * CLASSE DE CONVERSÃO = O Room não persiste algumas classes.
// Conversor para classes não compatíveis com o Room
class Conversores {

    // BigDecimal -> Double
    @TypeConverter
    fun bigDecimalToDouble(value: BigDecimal?) = value?.toDouble()

    // Double -> BigDecimal
    @TypeConverter
    fun doubleToBigDecimal(value: Double?) = value?.let { BigDecimal.valueOf(it) }

    // Date -> String
    @TypeConverter
    fun dateToString(value: Date?): String? = value?.let {
        // With no zone or locale set, dates are written and read in the device's default zone at
        // second precision, so milliseconds are lost.
        val formato = "yyyy-MM-dd HH:mm:ss"
        SimpleDateFormat(formato).format(it)
    }

    // String -> Date
    @TypeConverter
    fun stringToDate(value: String?): Date? = value?.let {
        val formato = "yyyy-MM-dd HH:mm:ss"
        // A new formatter per call avoids sharing the non-thread-safe SimpleDateFormat; parse
        // throws ParseException on non-matching text.
        SimpleDateFormat(formato).parse(it)
    }
}
