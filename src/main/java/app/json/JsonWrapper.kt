/*
 * Holds one Json instance, fixed at construction and read-only.
 */
package app.json

import kotlinx.serialization.json.Json

class JsonWrapper {
    val json: Json

    constructor(json: Json) {
        this.json = json
    }
}
