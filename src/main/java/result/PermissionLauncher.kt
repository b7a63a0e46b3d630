package result

import androidx.activity.result.ActivityResultLauncher

/** The launcher of a permission request, which takes the names of the permissions asked for. */
typealias PermissionLauncher = ActivityResultLauncher<Array<String>>
