/*
 * Holds a new password, username and type, plus an optional old password; both password fields are
 * private, so they can only be set through one of the two constructors.
 */
package com.garletro.cpdashcam.data.update_password

class UpdatePasswordRequest {
    private lateinit var newPassword: String
    private lateinit var oldPassword: String
    lateinit var username: String
    lateinit var type: String
    constructor(newPassword: String, oldPassword: String, username: String ,type:String){
        this.newPassword = newPassword
        this.oldPassword = oldPassword
        this.username = username
        this.type = type
    }

    /**
     * Leaves oldPassword uninitialized, so any read of it inside the class would throw.
     */
    constructor(newPassword: String,  username: String ,type:String){
        this.newPassword = newPassword
        this.username = username
        this.type = type
    }
}
