/*
 * iOS release: only the version and download link from Release, nothing extra.
 */
package com.privivio.beast.domain.system

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

data class IosRelease (
    override val version: DefaultArtifactVersion?,
    override val downloadUrl: String?
) : Release()
