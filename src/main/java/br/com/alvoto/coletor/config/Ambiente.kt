/*
 * Declares six named environment values for the app's configuration.
 */
package br.com.alvoto.coletor.config

enum class Ambiente {
    DEV_API_FAKE_B,
    DEV_API_FAKE_W,
    DEV_RESET_W,
    DEV_W,
    DESENVOLVIMENTO,
    PRODUCAO
}
