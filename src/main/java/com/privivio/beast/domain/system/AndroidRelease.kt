/*
 * Android release: the shared version and download link, plus a Firebase app id.
 */
package com.privivio.beast.domain.system

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

data class AndroidRelease (
    override val version: DefaultArtifactVersion?,
    override val downloadUrl: String?,
    val firebaseAppId: String?
) : Release()
