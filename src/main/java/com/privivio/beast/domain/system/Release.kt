/*
 * Base for platform releases; Maven version objects allow ordered version comparisons.
 */
package com.privivio.beast.domain.system

import java.io.Serializable

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

abstract class Release : Serializable {
    abstract val version: DefaultArtifactVersion?
    abstract val downloadUrl: String?
}
