/*
 * Fetches the account's profiles from the user-management client, keeps only entries that have
 * both an id and a name, and stores them in sessionManager. An entry without a PIN flag is stored
 * as having no PIN. Results are reported as ProfileResponse, and failures produced here use code
 * 0.
 */
package evdanix.alexandria.extension.auth

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.Response
import evdanix.alexandria.core.session.Profile

suspend fun Alexandria.getProfiles()
        : ProfileResponse =
        userMgmt
                ?.getProfiles()?.let { response ->
                    when (response) {
                        is Response.Success -> (response.response as List<evdanix.alexandria.um.model.Profile>).let { profileList ->
                            mutableListOf<Profile>().let { out ->
                                profileList.forEach { p ->
                                    p.run {
                                        // skip bad profiles without a name or id
                                        if (id == null || name == null)
                                            // The labelled return skips only this entry, like
                                            // continue, and does not leave getProfiles.
                                            return@forEach
                                        out.add(Profile(id, name, hasPin ?: false))
                                    }
                                }
                                // If every entry was dropped, the stored profiles are set to null,
                                // replacing any list saved earlier, and an error is returned.
                                // Otherwise the filtered list replaces the stored one.
                                when (out.isNotEmpty()) {
                                    true -> {
                                        sessionManager.setProfiles(out)
                                        return ProfileResponse.Success
                                    }
                                    false -> sessionManager.setProfiles(null)
                                            .let {
                                                return ProfileResponse.Error(0, "No valid profiles found")
                                            }
                                }
                            }
                        }

                        is Response.Error -> ProfileResponse.Error(response.code, response.message)
                        else -> ProfileResponse.Error(0, "Unexpected response $response")
                    }
                }
                ?: ProfileResponse.Error(0, "User Management API client was not found")
