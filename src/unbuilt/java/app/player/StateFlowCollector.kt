package app.player
