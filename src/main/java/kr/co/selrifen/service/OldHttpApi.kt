/*
 * Declares a Retrofit endpoint for an XML file whose reply is typed as a String, along with a fake
 * POST twin that sends a prepared RawPmCheck body.
 */
package kr.co.selrifen.service

import kr.co.selrifen.httpapiraw.pmcheck.RawPmCheck
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OldHttpApi
{
    @POST(value="ebs/pmnoti/pmCheck.xml")
    suspend fun fakePmCheck(
        @Body fakeResponse: RawPmCheck
    ): Response<String>

    @GET(value="ebs/pmnoti/pmCheck.xml")
    suspend fun pmCheck(
        
    ): Response<String>
}
