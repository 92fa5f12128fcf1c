/*
 * Holds the error and message fields that a server response may carry.
 */
package br.com.alvoto.coletor.api.comum.dto

/**
 * The class is open so that response DTOs can extend it. Property names match the JSON keys
 * directly, and all of them default to null.
 */
open class BaseDto(
    val Message: String?=null,
    val ExceptionMessage: String?=null,
    val ExceptionType: String?=null,
    val StackTrace: String?=null,
    val Error:String?=null,
    val ErrorType: String?=null,
    val SubType: String?=null,
    val DomainData: String?=null,
    val ErrorLevel: String?=null,
    val WarnMessage: String?=null,
    val ErrorMessage:String?=null
)
