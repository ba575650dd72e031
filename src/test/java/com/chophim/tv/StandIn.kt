package com.chophim.tv

import StandInServer
import com.chophim.tv.data.ApiClient

/**
 * The backend stand-in (stubs/server), started once per JVM on a free port; the app's base URL points at it.
 * ApiClient reads the base URL once per process, and Robolectric may load this object again in another
 * class loader, so the port lives in a system property and later loaders attach to the running server.
 */
object StandIn {
    private const val PORT = "standin.port"
    private var server: StandInServer? = null

    @Synchronized
    fun start(): StandInServer = server ?: run {
        val running = System.getProperty(PORT)?.toInt()
        val s = if (running != null) StandInServer.attach(running) else StandInServer.start(0)
        System.setProperty(PORT, s.port().toString())
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${s.port()}/api/")
        s.also { server = it }
    }

    /** Libraries, tokens, login codes and the latest version back to the data file. */
    fun reset() = start().reset()
}
