// Stand-in for fuel-android 1.x's com.github.kittinunf.fuel.android.extension.responseJson, which fuel-android 2.3.1
// no longer has: it hands the request on to fuel-json 2.3.1's com.github.kittinunf.fuel.json.responseJson.
package com.github.kittinunf.fuel.android.extension

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result

import com.github.kittinunf.fuel.json.responseJson as fuelJsonResponseJson

fun Request.responseJson(handler: (Request, Response, Result<FuelJson, FuelError>) -> Unit): CancellableRequest =
    fuelJsonResponseJson(handler)
